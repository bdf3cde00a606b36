/*
 * Base for request screens; delivers one request's detail to the view.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.RequestDetail;

public interface RequestDetailView extends BaseView {

    void showRequestDetail(RequestDetail response);

}
