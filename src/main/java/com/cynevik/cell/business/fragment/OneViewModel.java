package com.cynevik.cell.business.fragment;

import androidx.lifecycle.ViewModel;

/**
 * 社区
 */
public class OneViewModel extends ViewModel {
}
