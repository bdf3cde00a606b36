/*
 * A Serializable wrapper whose one field holds the module flags under the JSON key "Modules";
 * JSONSettingsModule is also Serializable.
 */
package com.elrotra.model.entities;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JSONSettings implements Serializable {

	@Expose
	@SerializedName("Modules")
	private JSONSettingsModule Modules;

	public JSONSettingsModule getModules() {
		return Modules;
	}

	public void setModules(JSONSettingsModule module) {
		Modules = module;
	}
}
