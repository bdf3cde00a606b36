/*
 * Declares an empty package-private class named TimeSheetEntryFragment$ViewHolder, with no fields
 * or methods.
 */
package com.elrotra.hrinnova.views.fragments;

class TimeSheetEntryFragment$ViewHolder {
}
