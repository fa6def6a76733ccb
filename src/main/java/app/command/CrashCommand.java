/*
 * Executing this command always throws an unchecked CrashException out of execute() to its caller;
 * arguments are ignored.
 */
package app.command;

import androidx.fragment.app.FragmentActivity;

public final class CrashCommand extends BaseCommand {

    public CrashCommand(FragmentActivity activity, String arguments) {

        super(activity, arguments);
    }

    @Override
    public void execute() {

        throw new CrashException("Crash command launched!");
    }
}
