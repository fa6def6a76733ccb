package app.issues;

interface CardLoader {

    void loadCard(boolean refresh);

}
