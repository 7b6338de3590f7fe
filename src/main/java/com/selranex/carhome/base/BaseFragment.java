package com.selranex.carhome.base;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base of the tabs of the tabbed home: a support fragment whose requests end with its lifecycle
 * through bindToLifecycle().
 */
public class BaseFragment extends RxFragment {
}
