package app.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.presentation2.ChannelCallback;
import app.presentation2.CommandUrlCallback;
import navigation.ChannelActivity;
import navigation.HelpActivity;
import navigation.IssueTarget;

@RunWith(RobolectricTestRunner.class)
public class MenuControllerTest {
    @Test
    public void menuRequestsOpenTheirChannelAndTheirCommand() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MenuController menu = new MenuController(new IssueTarget());
        menu.init(activity, item -> false);

        menu.request(new ChannelCallback(5, "Sport"));
        Intent channel = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("Sport", channel.getStringExtra("title"));

        menu.request(new CommandUrlCallback("ralsavia://showhelp"));
        assertEquals(HelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
