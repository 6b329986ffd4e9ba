/*
 * Empty ViewModel with no state or behaviour of its own.
 */
package com.cynevik.cell.business.fragment;

import androidx.lifecycle.ViewModel;

public class TwoViewModel extends ViewModel {
}
