// Stand-in for uk.co.deanwild:materialshowcaseview (MaterialShowcaseSequence), which no registry here serves: shows
// its showcases one after another, each when the one before is dismissed; the sequence runs once per id.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {

    public interface OnSequenceItemShownListener {
        void onShow(MaterialShowcaseView showcaseView, int itemNumber);
    }

    private final Activity activity;
    private final String sequenceId;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private ShowcaseConfig config;
    private OnSequenceItemShownListener listener;
    private int next;

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public void setOnItemShownListener(OnSequenceItemShownListener listener) {
        this.listener = listener;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView item) {
        if (config != null) item.setDelay(config.delay);
        item.setOnDismissed(this::showNext);
        items.add(item);
        return this;
    }

    public boolean hasFired() {
        return MaterialShowcaseView.hasFired(activity, "sequence_" + sequenceId);
    }

    public void start() {
        if (hasFired()) return;
        // This stub restarts at the first item on every start and records only a finished
        // sequence, whereas the library saves the position reached and resumes from there.
        next = 0;
        showNext();
    }

    private void showNext() {
        if (next >= items.size()) {
            MaterialShowcaseView.setFired(activity, "sequence_" + sequenceId);
            return;
        }
        MaterialShowcaseView item = items.get(next++);
        if (item.show()) {
            if (listener != null) listener.onShow(item, next - 1);
        } else {
            showNext();
        }
    }
}
