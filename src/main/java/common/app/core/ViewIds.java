/*
 * Holds a copy of one R id so other packages can read it through this class.
 */
package common.app.core;

import com.obmenex.mahakumbh.R;

/**
 * View ids used outside R: the login screen's background image.
 */
public final class ViewIds {
    public static final int background_ = R.id.background_;
}
