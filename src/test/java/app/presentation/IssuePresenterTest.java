package app.presentation;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.issues.IssueLoadTask;
import com.ralsavia.reader.activity.PPReaderActivity;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.issue.PPIssue;
import issuefile.AppSettings;
import mappers.IssueListMapper;
import storage.Repository;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J26: an issue opened from its stored file shows in the reader; an issue not stored shows the error. */
@RunWith(RobolectricTestRunner.class)
public class IssuePresenterTest {
    private PPReaderActivity reader;
    private IssuePresenter presenter;

    @Before
    public void setUp() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "issues");
        dir.mkdirs();
        Files.write(new File(dir, "i1.json").toPath(), "{'id':'i1','pages':[{'n':1},{'n':2},{'n':3}]}".getBytes());
        IssueLoadTask task = new IssueLoadTask(new BackgroundExecutor(), new MainThreadExecutor(), new Repository(context), new AppSettings(context));
        presenter = IssuePresenterFactory.create(() -> task, IssueListMapper::new).get();
        reader = Robolectric.buildActivity(PPReaderActivity.class).setup().get();
        presenter.attachView(reader);
    }

    private String open(String id) throws InterruptedException {
        PPIssue issue = new PPIssue();
        issue.setData("{'id':'" + id + "','publicationId':'p1','title':'Monthly " + id + "'}");
        presenter.openIssue(id, new IssueModel(issue));
        for (int i = 0; i < 50 && shown().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return shown();
    }

    private String shown() {
        return ((TextView) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void aStoredIssueOpensWithItsPages() throws Exception {
        assertEquals("Monthly i1 (i1)\n3 pages", open("i1"));
    }

    @Test
    public void anIssueNotStoredShowsTheError() throws Exception {
        assertEquals("Issue i2 is not stored", open("i2"));
    }
}
