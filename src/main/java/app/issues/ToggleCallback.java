package app.issues;

interface ToggleCallback {

    void onFinished(boolean refresh);

}
