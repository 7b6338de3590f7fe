/*
 * Hosts a caller-chosen layout inside this CoordinatorLayout and wires its toolbar, collapsing
 * toolbar, app bar, tab strip and header views, which it finds by fixed ids. setLayoutResId must
 * run first, because it inflates the layout, fills every view field and only then applies styled
 * attributes. The builder-style setters return this for chaining, and most of them use views that
 * exist only after that call. setupWithViewPager sets the tab spacing, installs a tab listener
 * that forwards events to an optional outside listener, and then binds the pager. The two
 * status-bar methods change the given Activity's window flags and push the toolbar clear of the
 * status bar.
 */
package com.selranex.carhome.view.coordinator;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;

import java.lang.reflect.Field;

/**
 * 带折叠头部的 tab 布局
 */
public class CoordinatorTabLayout extends CoordinatorLayout {
    /**
     * Set by setIds or by the single-array setters; inside the tab listener they are only tested
     * for null or for length.
     */
    public int[] primaryIds;
    public int[] secondaryIds;

    /**
     * initToolbar casts this to AppCompatActivity, so the view must be created with such an
     * Activity as its context or setLayoutResId throws ClassCastException.
     */
    public Context context;
    public Toolbar toolbar;
    public ActionBar actionBar;
    public TabLayout tabLayout;
    public LinearLayout headNoteView;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public AppBarLayout appBarLayout;
    /**
     * Kept from the two attribute constructors and passed later to obtainStyledAttributes; with
     * the one-argument constructor it stays null.
     */
    public AttributeSet attributeSet;
    public int layoutResId;
    public TabScrollListener tabScrollListener;
    public TabLayout.OnTabSelectedListener tabSelectedListener;
    public View tabLayoutFoot;

    /**
     * Replaced by a gray colour resource in initAttributes; it stays 0 until setLayoutResId has
     * run.
     */
    public int dividerColor = 0;

    public CoordinatorTabLayout(Context context) {
        super(context);
        this.context = context;
    }

    public CoordinatorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attributeSet = attrs;
    }

    public CoordinatorTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.attributeSet = attrs;
    }

    public ActionBar getActionBar() {
        return actionBar;
    }

    public LinearLayout getHeadNoteView() {
        return this.headNoteView;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public CollapsingToolbarLayout getmCollapsingToolbarLayout() {
        return collapsingToolbarLayout;
    }

    /**
     * Must run after initViews, since it dereferences collapsingToolbarLayout and appBarLayout,
     * which are filled only by that call.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        dividerColor = AppUtils2.getColor(R.color.color_divider_line_gray);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CoordinatorTabLayout);
        TypedValue typedValue = new TypedValue();
        // resolveRefs=true follows theme references, so typedValue.data ends up holding the final
        // colour rather than a resource id.
        this.context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        int contentScrimFallback = typedValue.data;
        // Index 0 is the first attribute declared in the CoordinatorTabLayout styleable; if the
        // XML does not set it, the theme's colorPrimary is used for the scrim.
        int contentScrimColor = ta.getColor(0, contentScrimFallback);
        collapsingToolbarLayout.setContentScrimColor(contentScrimColor);

        // The TypedArray is recycled as soon as the one colour is read; it must not be touched
        // after this.
        ta.recycle();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });
    }


    /**
     * getLocalVisibleRect fills the rect and returns true only when part of the view is currently
     * clipped into view on screen.
     */
    private boolean isViewVisibleOnScreen(View view) {
        Rect currentViewPort = new Rect();
        return view.getLocalVisibleRect(currentViewPort);
    }


    /**
     * Entry point for this layout. It stores the id and then inflates and initializes in that
     * order; layout previews (edit mode) skip both, so no inflation or Activity cast happens
     * there. Calling it again inflates a second copy of the layout into this view.
     */
    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
        if (!isInEditMode()) {
            initViews(getContext());
            initAttributes(getContext(), attributeSet);
        }
    }

    private void initViews(Context context) {
        // attachToRoot=true makes the inflated views children of this layout, so the findViewById
        // calls below search them.
        LayoutInflater.from(context).inflate(layoutResId, this, true);
        // The toolbar is looked up first because it has to become the Activity's support action
        // bar before getActionBar can return anything.
        initToolbar();
        // findViewById returns null for an id the layout lacks, and setters without null checks,
        // such as setTabMode, would then throw.
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsingtoolbarlayout);
        appBarLayout = (AppBarLayout) findViewById(R.id.collapsingtoolbarlayout_appbar);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        headNoteView = (LinearLayout) findViewById(R.id.head_note_view);
        tabLayoutFoot = findViewById(R.id.tabLayout_foot);

    }

    /**
     * setSupportActionBar installs the inflated toolbar as the Activity's action bar, and
     * getSupportActionBar then returns the wrapper that getActionBar exposes.
     */
    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ((AppCompatActivity) context).setSupportActionBar(toolbar);
        actionBar = (((AppCompatActivity) context).getSupportActionBar());
    }

    /**
     * The Boolean is unboxed, so null throws NullPointerException; false changes nothing and does
     * not remove an arrow that is already shown.
     */
    public CoordinatorTabLayout setBackArrowEnabled(Boolean enabled) {
        if (enabled && getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        }
        return this;
    }

    /**
     * The null check makes a call before setLayoutResId a no-op instead of a crash.
     */
    public CoordinatorTabLayout setTitle(String title) {
        if (getActionBar() != null) {
            getActionBar().setTitle(title);
        }
        return this;
    }

    /**
     * There is no null check here, so this needs setLayoutResId to have run.
     */
    public CoordinatorTabLayout setTabMode(int mode) {
        tabLayout.setTabMode(mode);
        return this;
    }

    public CoordinatorTabLayout setIds(@NonNull int[] primaryIds, @NonNull int[] secondaryIds) {
        this.primaryIds = primaryIds;
        this.secondaryIds = secondaryIds;
        return this;
    }

    public CoordinatorTabLayout setPrimaryIds(@NonNull int[] primaryIds) {
        this.primaryIds = primaryIds;
        return this;
    }

    public CoordinatorTabLayout setSecondaryIds(@NonNull int[] secondaryIds) {
        this.secondaryIds = secondaryIds;
        return this;
    }

    /**
     * 设置TabLayout左右间距
     *
     * @param tabLayout
     * @param distValue (Px)
     */
    public static void setTabMargins(TabLayout tabLayout, int distValue) {
        // post delays the work until after the current UI message, by which time the tab views
        // usually exist and may already be measured.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // TabLayout's first child is the strip holding one view per tab.
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        // Reads the tab view's private mTextView field through reflection; if the
                        // tab class has no such field, the exception is caught below and the
                        // remaining tabs are left unchanged.
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);


                        // Padding is cleared so that the tab's width becomes exactly its text
                        // width.
                        tabView.setPadding(0, 0, 0, 0);

                        int width = mTextView.getWidth();
                        // A width of 0 means the text has not been laid out yet; measure(0, 0)
                        // asks with UNSPECIFIED specs for both sides, which gives its natural
                        // size.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // For example, 120 px of text with distValue 40 gives a 120 px tab with 40
                        // px on each side, so neighbouring texts end up 80 px apart.
                        params.width = width;
                        params.leftMargin = distValue;
                        params.rightMargin = distValue;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();

                    }
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    // Only the reflection exceptions are caught; a failed cast or a null text view
                    // would still propagate out of the runnable.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化 tabLayout 标签选中监听
     */
    private void initTabListener() {
        // getDimension returns pixels for the current density and the cast truncates them; at
        // density 2.0, dp_20 gives 40 px on each side.
        setTabMargins(tabLayout, (int) getContext().getResources().getDimension(R.dimen.dp_20));

        // The outside listener is read at event time, so setTabSelectedListener works whether it
        // is called before or after setupWithViewPager.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tabSelectedListener != null) {
                    tabSelectedListener.onTabUnselected(tab);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tabSelectedListener != null) {
                    tabSelectedListener.onTabReselected(tab);
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tabScrollListener != null) {
                } else {
                    if (primaryIds != null) {
                    }
                }
                if (secondaryIds != null && secondaryIds.length > 0) {
                }
                if (tabSelectedListener != null) {
                    tabSelectedListener.onTabSelected(tab);
                }
            }
        });
    }

    /**
     * tab 和 view pager 的绑定 初始化
     */
    public CoordinatorTabLayout setupWithViewPager(ViewPager viewPager) {
        // Each call adds another forwarding listener, so calling this twice would deliver every
        // tab event twice to tabSelectedListener.
        initTabListener();
        tabLayout.setupWithViewPager(viewPager);

        return this;
    }

    public CoordinatorTabLayout setTabScrollListener(TabScrollListener tabScrollListener) {
        this.tabScrollListener = tabScrollListener;
        return this;
    }

    public CoordinatorTabLayout setTabSelectedListener(TabLayout.OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
        return this;
    }

    /**
     * Below KitKat this returns without changes. Lollipop and later get a transparent status bar
     * with layout-fullscreen flags, so content draws behind it; KitKat gets the translucent-status
     * flag. The toolbar's top margin then grows by the status bar height, so the margin adds up on
     * each call.
     */
    public CoordinatorTabLayout applyStatusBarMargin(@NonNull Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return this;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (toolbar != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
            marginLayoutParams.setMargins(
                    marginLayoutParams.leftMargin,
                    marginLayoutParams.topMargin + StatusBarUtils.getStatusBarHeight(activity),
                    marginLayoutParams.rightMargin,
                    marginLayoutParams.bottomMargin
            );
        }
        return this;
    }

    /**
     * The toolbar's top padding becomes half the status bar height (>> 1), for example 48 px gives
     * 24 px, and the other three sides are set to 0. toolbar is used without a null check, so
     * setLayoutResId must come first.
     */
    public CoordinatorTabLayout applyStatusBarPadding(@NonNull Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return this;
        }
        toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(activity) >> 1,
                0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the window draws its own bar backgrounds, drops translucent
            // status in favour of a transparent colour, and makes the navigation bar translucent.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return this;
    }

}
