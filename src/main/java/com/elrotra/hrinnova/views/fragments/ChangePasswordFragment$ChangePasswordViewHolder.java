/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.elrotra.hrinnova.views.fragments;

class ChangePasswordFragment$ChangePasswordViewHolder {
}
