/*
 * Single callback that hands the sales board model to the screen.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.SalesBoardMainModel;

public interface SalesBoardView extends BaseView {

    void showSalesBoard(SalesBoardMainModel response);

}
