package uk.co.deanwild.materialshowcaseview;

/**
 * Stand-in for MaterialShowcaseView's listener (the library is not served by Maven Central): told
 * when a showcase is put on the screen and when it is dismissed.
 */
public interface IShowcaseListener {
    void onShowcaseDisplayed(MaterialShowcaseView showcaseView);

    void onShowcaseDismissed(MaterialShowcaseView showcaseView);
}
