package app.command;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import errors.ErrorMessage;
import app.issues.IssueDownloadLoader;
import model.ChannelItem;
import model.ChannelsPayload;
import navigation.IssueTarget;
import presentation.SearchNavigator;
import app.support.AppInjector;

import java.util.List;

/**
 * Opens the channel whose id is the second path segment, once the channel list has been
 * downloaded.
 */
public class ChannelCommand extends BaseCommand implements IssueDownloadLoader.Callback {

    private final int firstIndex = 1;
    private final int secondIndex = 2;
    IssueDownloadLoader channelLoader;
    IssueTarget navigator;
    SearchNavigator searchNavigator;

    ChannelCommand(FragmentActivity activity, String arguments) {

        super(activity, arguments);
        // Fills channelLoader, navigator and searchNavigator; execute() depends on all three being set.
        AppInjector.injectChannelCommand(this);
    }

    private boolean hasExtraArguments() {

        List args = getArguments();
        // True when there are more than two segments, e.g. "x/5/y". Such input is ignored by
        // onChannelsLoaded.
        return !args.isEmpty() && args.size() > firstIndex + 1;
    }

    private void openChannel(List<ChannelItem> channels) {

        try {
            // A missing id surfaces as a CommandException, a non-numeric one as a
            // NumberFormatException; either is shown as a toast instead of opening a channel.
            ChannelItem it = findChannel(channels);
            openIssue(it);
        } catch (CommandException | NumberFormatException e) {
            onError(errorResult(e));
        }
    }

    private ChannelItem findChannel(List<ChannelItem> channels) throws CommandException {

        ChannelItem channel = null;
        int channelId = getChannelId();
        // The first channel with a matching id wins.
        for (ChannelItem it : channels)
            if (it.getId().intValue() == channelId) {
                channel = it;
                break;
            }
        if (channel == null)
            throw new CommandException("Channel not found");
        return channel;
    }

    private ErrorMessage errorResult(Exception ex) {

        return new ErrorMessage() {
            @Override
            public String getMessage() {
                return ex.getMessage();
            }
        };
    }

    private boolean hasChannelArgument() {

        List args = getArguments();
        return !args.isEmpty() && (args.size() > 1);
    }

    @Override
    public void onError(ErrorMessage errorMessage) {
        Toast.makeText(activity, errorMessage.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onChannelsLoaded(ChannelsPayload channels) {

        List<ChannelItem> channelList = channels.getChannels();

        // Only the exact form "cmd/id" opens a channel, since it needs two segments and no more.
        if (!hasExtraArguments() && hasChannelArgument())
            openChannel(channelList);
    }

    @Override
    public void onNoChannels() {
    }

    @Override
    public void execute() {

        navigator.prepareNavigation(activity);
        channelLoader.loadChannels(this, true);
    }

    public int getChannelId() {
        // Reads segment 1. A non-numeric value throws NumberFormatException here, which
        // openChannel shows as a toast.
        return Integer.valueOf((String) getArguments().get(secondIndex - 1));
    }

    protected void openIssue(ChannelItem channel) {
        searchNavigator.setCurrentChannel(channel);
        navigator.openChannel(activity, getChannelId(), channel.getName());
    }
}
