/*
 * Single callback delivering a subordinate's details response to the screen.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.SubordinateDetailsResponse;

public interface SubordinateDetailsView extends BaseView {

    void showSubordinateDetails(SubordinateDetailsResponse response);

}
