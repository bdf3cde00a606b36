/*
 * Callbacks for subordinate info plus an int position passed back to the screen.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.SubordinatInfoResponse;

public interface SubordinateInfoView extends BaseView {

    void showSubordinateInfo(SubordinatInfoResponse response);

    void showPosition(int response);
}
