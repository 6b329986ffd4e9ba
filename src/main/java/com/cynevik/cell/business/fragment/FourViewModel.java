/*
 * An empty ViewModel with no state or logic of its own.
 */
package com.cynevik.cell.business.fragment;

import androidx.lifecycle.ViewModel;

public class FourViewModel extends ViewModel {

}
