package app.model;

import com.ralsavia.paperlitcore.domain.IssueVariant;

import java.util.List;

import reader.ui.AppHolder;

/**
 * Picks among an issue's variants: the one a purchase unlocks, and the one this device reads best (the
 * preferred language, the format of its display type).
 */
public class VariantResolver {
    private final String language;
    private final String format;

    public VariantResolver(String language, AppHolder.DisplayType profile) {
        this.language = language;
        // Every display type other than DISPLAY_TABLET counts as "phone".
        this.format = profile == AppHolder.DisplayType.DISPLAY_TABLET ? "tablet" : "phone";
    }

    /**
     * Among the variants the pass ids unlock, the one matching most of language and format; the first one on a
     * tie, null for none.
     */
    public IssueVariant resolveVariant(List<IssueVariant> variants, int[] passIds) {
        IssueVariant best = null;
        // This is below the lowest real score of 0, so the first unlocked variant is always taken.
        int bestScore = -1;
        for (IssueVariant v : variants) {
            if (!isUnlocked(v, passIds)) {
                continue;
            }
            // Language outweighs format: language alone scores 2 and beats format alone at 1, and
            // both together score 3.
            int score = (language.equals(v.getLanguage()) ? 2 : 0) + (format.equals(v.getFormat()) ? 1 : 0);
            // Strict greater-than keeps the earliest variant on a tie.
            if (score > bestScore) {
                best = v;
                bestScore = score;
            }
        }
        return best;
    }

    /** The variant of the group with this key and format (null matches any) that the pass ids unlock. */
    public IssueVariant findVariantFor(String key, String format, String group, List<IssueVariant> variants, int[] passIds) {
        for (IssueVariant v : variants) {
            // Returns the first match in list order; a null key, format or group matches any
            // value.
            if (matches(key, v.getKey()) && matches(format, v.getFormat()) && matches(group, v.getGroup()) && isUnlocked(v, passIds)) {
                return v;
            }
        }
        return null;
    }

    /** A variant is unlocked when one of the given pass ids is among those listed for it. */
    static boolean isUnlocked(IssueVariant variant, int[] passIds) {
        for (int listed : variant.getPassIds()) {
            // A null passIds unlocks nothing.
            for (int id : passIds == null ? new int[0] : passIds) {
                if (listed == id) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.equals(value);
    }
}
