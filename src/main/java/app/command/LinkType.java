/*
 * Each constant pairs a command word with a factory for its BaseCommand. createCommand builds the
 * argument string from the link and hands it, with the activity, to that constant's factory.
 */
package app.command;

import androidx.fragment.app.FragmentActivity;

import java.net.URI;

/**
 * The commands a ralsavia://TYPE/args link can name. The command gets "TYPE/args" (the authority, then
 * the path), so its argument 0 is the command word and 1..n the parameters.
 */
public enum LinkType {
    READ(IssueCommand::new),
    /**
     * OPENWEBCONTENT and OPENWEBCONTENTFROMTABBAR build the same command class; only the command
     * word in argument 0 differs.
     */
    OPENLATESTISSUE(DownloadAndReadCommand::new),
    OPENWEBCONTENT(OpenWebContentCommand::new),
    OPENWEBCONTENTFROMTABBAR(OpenWebContentCommand::new),
    READISSUE(ReadIssueCommand::new),
    CHANNEL(ChannelCommand::new),
    /**
     * The only factory that drops the arguments: ClearChannelCommand is built from the activity
     * alone.
     */
    CLEARCHANNEL((activity, arguments) -> new ClearChannelCommand(activity)),
    CRASH(CrashCommand::new),
    EXTERNALLINK(ExternalLinkCommand::new),
    FALLBACKLINK(FallbackLinkCommand::new),
    NEWSSTAND(NewsstandCommand::new),
    REDEEMCOUPON(RedeemCouponCommand::new),
    REFRESH(RefreshCommand::new),
    SEARCH(SearchCommand::new),
    SHAREISSUES(ShareIssuesCommand::new),
    SHOWABOUT(ShowAboutCommand::new),
    SHOWHELP(ShowHelpCommand::new),
    SHOWNOTIFICATIONS(ShowNotificationsCommand::new),
    SHOWPROFILE(ShowProfileCommand::new),
    SHOWSETTINGS(ShowSettingsCommand::new);

    interface Factory {
        BaseCommand create(FragmentActivity activity, String arguments);
    }

    private final Factory factory;

    LinkType(Factory factory) {
        this.factory = factory;
    }

    public BaseCommand createCommand(FragmentActivity activity, URI uri) {
        return factory.create(activity, uri.getAuthority() + uri.getPath());
    }
}
