/*
 * Base for commands built from an activity and a raw argument string: subclasses implement
 * execute() and parse the string either as "/" segments or as "&" and "=" pairs. A wait dialog is
 * shown and found under one shared tag, so dismissWaitDialog only closes a dialog that
 * showWaitDialog opened.
 */
package app.command;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseCommand {

    protected FragmentActivity activity;
    protected String arguments;

    BaseCommand(FragmentActivity activity, String arguments) {

        this.activity = activity;
        this.arguments = arguments;
    }

    public abstract void execute();

    /**
     * Example: "CHANNEL/5" gives ["CHANNEL", "5"], while text with no "/" gives an empty list, so
     * subclasses check the size before reading segment 1.
     */
    public final List getArguments() {

        if (!arguments.contains("/"))
            return Collections.emptyList();

        return Arrays.asList(arguments.split("/"));
    }

    class CommandException extends Exception {
        CommandException(String message) {
            super(message);
        }
    }


    /**
     * Example: "a=1&b=2" gives {a=1, b=2}; pieces without exactly one "=" are skipped, and a
     * repeated key keeps its last value.
     */
    public final Map getArgumentMap() {

        if (arguments == null)
            return Collections.emptyMap();

        HashMap<String, String> params = new HashMap<>();
        String[] keyValuePairs = arguments.split("&");
        for (String keyValuePair : keyValuePairs) {
            String[] split = keyValuePair.split("=");
            if (split.length == 2)
                params.put(split[0], split[1]);
        }
        return params;
    }

    public void dismissWaitDialog() {

        if (activity == null) return;

        Fragment waitFragment = activity.getSupportFragmentManager().findFragmentByTag("PPCommandWaitingTAG");
        if (waitFragment instanceof WaitDialogFragment)
            ((WaitDialogFragment) waitFragment).dismissAllowingStateLoss();
    }

    public void showWaitDialog() {

        if (activity == null) return;

        WaitDialogFragment waitFragment = new WaitDialogFragment();
        waitFragment.setCancelable(true);
        waitFragment.showNow(activity.getSupportFragmentManager(), "PPCommandWaitingTAG");
    }
}
