package app.support;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.ralsavia.reader.util.PPUtilities;

import content.ContentSource;
import model.IssueBundle;

import it.hearst.cosmopolitan.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class UiUtils {

	public static String getCompanyName (Context context) {
		return context.getResources().getString(R.string.company);
	}

	/**
	 * Formats a date in Locale specific way
	 * @param context Context
	 * @param date date
	 * @return date string adjusted for locale
	 */
	public static String formatDate(Context context, Date date) {
		SimpleDateFormat dateFormat;
		// On Android 10 (Q) and later, the locale picks the field order for the month, day and year
		// skeleton. Otherwise the fixed MM.dd.yyyy pattern is used. SimpleDateFormat is created
		// per call because it is not thread-safe.
		if (PPUtilities.isFeatureEnabledQ()) {
			Locale locale = resolveLocale(context);
			dateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MM.dd.yyyy"));
		} else {
			dateFormat = new SimpleDateFormat("MM.dd.yyyy");
		}
		return dateFormat.format(date);
	}

	/**
	 * Uses the device language if the supported-languages JSON array lists it (compared in lower
	 * case), and otherwise the first listed language. If that resource is not a valid array or is
	 * empty, get(0) throws IndexOutOfBoundsException.
	 */
	private static Locale resolveLocale(Context context) {
		String languages = context.getResources().getString(R.string.languages_supported);

		JSONArray array = null;
		try {
			array = new JSONArray(languages);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<String> languagesList = new ArrayList<>();
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				languagesList.add(array.optString(i).toLowerCase());
			}
		}

		String lang = Locale.getDefault().getLanguage();
		if (languagesList.contains(lang)) {
			return createLocale(lang);
		} else {
			return createLocale(languagesList.get(0));
		}
	}

	private static Locale createLocale(String language) {
		return new Locale(language);
	}

	/**
	 * True only for a loaded bundle with at least two sessions. A null bundle gives false.
	 */
	public static boolean hasMultipleSessions(ContentSource fetcher) {
		boolean result = false;
		IssueBundle bundle = fetcher.getCachedBundle();
		if (bundle != null) {
			result = bundle.getSessionCount() > 1;
		}
		return result;
	}

	public static void setViewTag(View view, Object tag) {
		if (view != null) {
			view.setTag(tag);
		}
	}

	/**
	 * Null views are ignored. The explicit invalidate forces a redraw after the text change.
	 */
	public static void setTextResource(TextView view, int resource) {
		if (view != null) {
			view.setText(resource);
			view.invalidate();
		}
	}

	public static void setViewVisibility(View view, int visibility) {
		if (view != null) {
			view.setVisibility(visibility);
		}
	}

}
