/*
 * Single callback passing the travel expense diem response to the screen.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.TravelExpenseDiemResponseModel;

public interface TravelDiemView extends BaseView {

    void showTravelDiem(TravelExpenseDiemResponseModel response);

}
