/*
 * Abstract BaseCommand adding nothing; its package-private constructor just forwards activity and
 * arguments.
 */
package app.command;

import androidx.fragment.app.FragmentActivity;

public abstract class SessionStateCommand extends BaseCommand {

    SessionStateCommand(FragmentActivity activity, String arguments) {
        super(activity, arguments);
    }
}
