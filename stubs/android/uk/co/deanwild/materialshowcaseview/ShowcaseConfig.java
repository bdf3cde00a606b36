// Stand-in for uk.co.deanwild:materialshowcaseview, which no registry here serves: the delay shared by a sequence's items.
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {

    long delay;

    public void setDelay(long delay) {
        this.delay = delay;
    }
}
