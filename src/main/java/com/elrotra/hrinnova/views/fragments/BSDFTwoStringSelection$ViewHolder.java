/*
 * Empty class, named as the type bound of the selBill and selNBill click binding.
 */
package com.elrotra.hrinnova.views.fragments;

class BSDFTwoStringSelection$ViewHolder {
}
