/*
 * Delivers team definitions as an ArrayList, so implementers receive that concrete list type.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.TeamDefinitionMainModel;

import java.util.ArrayList;

public interface TeamDefinitionView extends BaseView {

    void showTeams(ArrayList<TeamDefinitionMainModel> response);

}
