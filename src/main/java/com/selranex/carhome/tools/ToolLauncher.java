/*
 * Keeps three fixed tables of tools, each pairing a title resource with the full class name of the
 * screen it opens. Tools are looked up by their resolved title text, so lookups follow the app's
 * current language. The section table is built once into a cached list of beans that the
 * arrangement screens read. The home grid's tools are stored in preferences as a single string of
 * titles, joined by a separator, and rebuilt from that cache on load. Launching maps a title back
 * to its tool, checks that its screen is registered and starts it; a few tools are handled
 * specially.
 */
package com.selranex.carhome.tools;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.callback.AnimEndListener;
import com.selranex.carhome.data.modelz.ToolsGridSectionBean;
import com.selranex.carhome.feature.minenew.count.activity.CountGroupListActivity;
import com.selranex.carhome.feature.minenew.count.activity.CountInfoActivity;
import com.selranex.carhome.helper.VersionHelper;
import com.selranex.carhome.utils.AppUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The home tools, keyed by title: the pinned tools, the sections the user picks from, the tools
 * the user saved for the home grid, and the screen each tool opens. A tool names its screen; one
 * that this build does not register answers "暂未开放".
 */
public class ToolLauncher {

    /**
     * Preference key holding the saved titles, joined with SEPARATOR in grid order, for example
     * "A|B".
     */
    public static final String KEY_SAVED_TOOLS = "home_saved_tools";
    /**
     * TextUtils.split takes a regular expression, where "|" means alternation, so loadSavedTools
     * escapes it before splitting.
     */
    private static final String SEPARATOR = "|";
    /**
     * Prefix joined to each screen name to form the class name passed to Intent.setClassName.
     */
    private static final String PKG = "com.selranex.carhome.feature.";

    /**
     * Milliseconds between placing a placeholder and starting the flight into it.
     */
    public static long animDelay = 200;

    /**
     * One table entry. A null screen marks a section header. extraKey, when set, is put on the
     * intent with extraValue.
     */
    private static class Tool {
        final int titleRes;
        final String screen;
        final String extraKey;
        final int extraValue;

        /**
         * Without an extra, extraKey stays null and launch adds nothing to the intent.
         */
        Tool(int titleRes, String screen) {
            this(titleRes, screen, null, 0);
        }

        Tool(int titleRes, String screen, String extraKey, int extraValue) {
            this.titleRes = titleRes;
            this.screen = screen;
            this.extraKey = extraKey;
            this.extraValue = extraValue;
        }
    }

    /**
     * Tools returned by getPinnedTools and included in search results; loadSavedTools never
     * restores them into the saved grid.
     */
    private static final Tool[] PINNED = {
            new Tool(R.string.str_frg_home1_tools_cysc, PKG + "ybjc.cysc.CarInfoUploadActivity"),
            new Tool(R.string.str_frg_home1_tools_ybbl, PKG + "ybjc.ybbl.InsuranceProceduresActivity"),
    };

    /**
     * Section headers (screen null) each followed by their tools, in the order the sort screen
     * shows them.
     */
    private static final Tool[] SECTIONS = {
            new Tool(R.string.str_frg_home1_tools_section_pgjc, null),
            new Tool(R.string.str_frg_home1_tools_zbsh, PKG + "ybjc.cysh.ApprovalCarInfoActivity"),
            new Tool(R.string.str_frg_home1_tools_cych, PKG + "ybjc.scybjc.CheYuanXiuGaiListActivity"),
            new Tool(R.string.str_frg_home1_tools_jcbg, PKG + "homenew.jiancebaogao.JianceBaogaoNewListActivity"),
            new Tool(R.string.str_frg_home1_tools_section_bggl, null),
            new Tool(R.string.str_frg_home1_tools_tzgg, PKG + "notice.NoticeListActivity"),
            new Tool(R.string.str_frg_home1_tools_dkqd, PKG + "oa.DaKaQianDaActivity"),
            new Tool(R.string.str_frg_home1_tools_rbgl, PKG + "bggl.DailyReportManageActivity"),
            new Tool(R.string.str_frg_home1_tools_csbf, PKG + "csgl.news.CarDealerVisitNewActivity"),
            new Tool(R.string.str_frg_home1_tools_section_ywbl, null),
            new Tool(R.string.str_frg_home1_tools_xdsp, PKG + "xdsp.CreditAuthorizationActivity"),
            new Tool(R.string.str_frg_home1_tools_sqb, PKG + "xdsp.xdspnewnew.ShenQingBiaoListActivity"),
            new Tool(R.string.str_frg_home1_tools_tdgl, PKG + "minenew.teammanage.TeamManageActivity"),
    };

    /**
     * Tools outside the sections: the "more" tile, the home tab's hubs and the mine tab's entries.
     */
    private static final Tool[] OTHERS = {
            new Tool(R.string.main_more, PKG + "homenew.sort.activity.ToolsSortMainActivity"),
            new Tool(R.string.str_frg_home1_tools_ywbl, PKG + "homenew.YewuBanliActivity"),
            new Tool(R.string.str_frg_home1_tools_luru, PKG + "homenew.LuruMainActivity"),
            new Tool(R.string.str_mine_wdrb, PKG + "bggl.DailyReportManageActivity"),
            new Tool(R.string.str_mine_wdkq, PKG + "oa.DaKaQianDaActivity"),
            new Tool(R.string.str_mine_spgl, PKG + "oa.QingJiaWebViewActivity", "QINGJIAWEB_FLAG", -11),
            new Tool(R.string.str_mine_wdtj, PKG + "minenew.count.activity.CountInfoActivity"),
            new Tool(R.string.str_mine_wdbb, PKG + "minenew.count.activity.CountGroupListActivity"),
            new Tool(R.string.str_mine_wdtz, PKG + "notice.NoticeListActivity"),
            new Tool(R.string.str_mine_txl, PKG + "minenew.tongxunlu.TongxunluActivity"),
            new Tool(R.string.str_mine_versionchange, PKG + "modules.activity.VersionCushionActivity"),
    };

    /**
     * Null until init runs and again after release. Every section list reader goes through
     * sections(), so it is rebuilt on demand.
     */
    private static ArrayList<ToolsGridSectionBean> allSections;

    /**
     * Builds the section list once per arrangement session; release() drops it.
     */
    public static void init() {
        // Calling it again keeps the same list, so the beans handed out stay the same objects
        // until release.
        if (allSections == null) {
            allSections = new ArrayList<>();
            // The index is the position in SECTIONS, headers included, so each tool's index is
            // larger than its header's. findIndex relies on that order.
            for (int i = 0; i < SECTIONS.length; i++) {
                Tool tool = SECTIONS[i];
                // An entry with no screen becomes a header bean.
                allSections.add(new ToolsGridSectionBean(tool.screen == null, i, AppUtils2.getString(tool.titleRes)));
            }
        }
    }

    public static void release() {
        allSections = null;
    }

    private static ArrayList<ToolsGridSectionBean> sections() {
        // Builds the cache first if release cleared it.
        init();
        return allSections;
    }

    private static Tool find(String title) {
        // Searches PINNED, then SECTIONS, then OTHERS and returns the first match, so a title
        // found in an earlier table wins. Headers are skipped because their screen is null.
        for (Tool[] group : new Tool[][]{PINNED, SECTIONS, OTHERS}) {
            for (Tool tool : group) {
                // Compares resolved strings, so a title saved under another language no longer
                // matches.
                if (tool.screen != null && AppUtils2.getString(tool.titleRes).equals(title)) {
                    return tool;
                }
            }
        }
        return null;
    }

    public static ToolsGridSectionBean createTool(int titleRes) {
        // A bean with only a title and none of a section's header flag or index.
        return new ToolsGridSectionBean(AppUtils2.getString(titleRes));
    }

    public static ArrayList<ToolsGridSectionBean> getPinnedTools() {
        ArrayList<ToolsGridSectionBean> tools = new ArrayList<>();
        for (Tool tool : PINNED) {
            tools.add(createTool(tool.titleRes));
        }
        return tools;
    }

    /**
     * Opens the tool's screen. The version tool first flips the chosen home.
     */
    public static void launch(Activity activity, String title) {
        Tool tool = find(title);
        // An unknown title leaves the intent null and takes the same path as an unregistered
        // screen.
        Intent intent = tool == null ? null : new Intent().setClassName(activity, tool.screen);
        // resolveActivity returns null when no activity with that class name is registered, so the
        // user gets the "not open" toast instead of a crash.
        if (intent == null || intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtils.showShort(AppUtils2.getString(R.string.str_not_open));
            return;
        }
        if (tool.extraKey != null) {
            // Only entries built with an extra reach this; in OTHERS, that is the
            // QingJiaWebViewActivity tool with its QINGJIAWEB_FLAG value.
            intent.putExtra(tool.extraKey, tool.extraValue);
        }
        if (tool.titleRes == R.string.str_mine_versionchange) {
            // The stored choice is flipped before the screen opens.
            VersionHelper.setUseNewMain(!VersionHelper.shouldUseNewMain());
        }
        if (tool.titleRes == R.string.str_mine_wdtj) {
            // These two screens open through their own start helpers, with the user's name and id
            // read from preferences. The intent built above still serves to check that the screen
            // is registered.
            CountInfoActivity.start(activity, SPUtils.getInstance().getString("Name"), SPUtils.getInstance().getInt("Id"));
        } else if (tool.titleRes == R.string.str_mine_wdbb) {
            CountGroupListActivity.start(activity, SPUtils.getInstance().getInt("Id"));
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * The tools saved for the home grid, in their saved order, each with its section index.
     */
    public static ArrayList<ToolsGridSectionBean> loadSavedTools() {
        ArrayList<ToolsGridSectionBean> saved = new ArrayList<>();
        // An empty stored string splits into no titles, giving an empty list.
        String titles = SPUtils.getInstance().getString(KEY_SAVED_TOOLS, "");
        for (String title : TextUtils.split(titles, "\\" + SEPARATOR)) {
            // Each saved title is matched only against the section tools, so a title that is not
            // in a section does not come back. Saved order is kept.
            for (ToolsGridSectionBean bean : sections()) {
                if (!bean.isHeader && bean.getTitle().equals(title)) {
                    // The section index is carried over so the tool can later be put back into its
                    // section with findIndex.
                    saved.add(new ToolsGridSectionBean(bean.getIndex(), title));
                }
            }
        }
        return saved;
    }

    /**
     * The sections with the tools not yet saved for the home grid.
     */
    public static ArrayList<ToolsGridSectionBean> loadAllTools() {
        ArrayList<ToolsGridSectionBean> tools = new ArrayList<>();
        for (ToolsGridSectionBean bean : sections()) {
            // Headers are always kept and tools only when not already saved. Every tool checked
            // reloads the saved list through isToolAdded.
            if (bean.isHeader || !isToolAdded(bean.getTitle())) {
                tools.add(new ToolsGridSectionBean(bean.isHeader, bean.getIndex(), bean.getTitle()));
            }
        }
        return tools;
    }

    /**
     * Every section with all its tools, and the pinned tools, for searching.
     */
    public static Collection<ToolsGridSectionBean> loadAllSections() {
        // getPinnedTools builds a new list, so adding to it leaves PINNED alone. The section beans
        // added are the cached objects themselves, not copies.
        ArrayList<ToolsGridSectionBean> all = getPinnedTools();
        all.addAll(sections());
        return all;
    }

    public static boolean isToolAdded(String title) {
        // Reads and parses the stored titles on every call.
        for (ToolsGridSectionBean bean : loadSavedTools()) {
            if (bean.getTitle().equals(title)) {
                return true;
            }
        }
        return false;
    }

    private static String titlesOf(List<?> items) {
        StringBuilder titles = new StringBuilder();
        for (Object item : items) {
            // Each item must be a ToolsGridSectionBean, otherwise the cast throws.
            ToolsGridSectionBean bean = (ToolsGridSectionBean) item;
            // Only titles that find resolves to a tool with a screen are kept. For items A,
            // placeholder, B the result is "A|B", with no separator at either end.
            if (find(bean.getTitle()) != null) {
                if (titles.length() > 0) {
                    titles.append(SEPARATOR);
                }
                titles.append(bean.getTitle());
            }
        }
        return titles.toString();
    }

    /**
     * Saves the tools of the head grid; the add tile and placeholders are left out.
     */
    public static void saveTools(List<?> items) {
        SPUtils.getInstance().put(KEY_SAVED_TOOLS, titlesOf(items));
    }

    public static boolean hasUnsavedChanges(ArrayList<?> items) {
        // Builds the same string saveTools would store and compares it with the stored one, so a
        // reordering counts as a change too.
        return !titlesOf(items).equals(SPUtils.getInstance().getString(KEY_SAVED_TOOLS, ""));
    }

    /**
     * The position in a section list where the tool with this section index belongs.
     */
    public static int findIndex(ArrayList<?> items, int index) {
        // Returns the first position whose index is larger, so the list must be sorted by index.
        // With indexes 0, 1, 3, 4 and index 2, it returns 2.
        for (int i = 0; i < items.size(); i++) {
            if (((ToolsGridSectionBean) items.get(i)).getIndex() > index) {
                return i;
            }
        }
        // No larger index means the tool belongs at the end.
        return items.size();
    }

    public static RecyclerView.ItemAnimator createItemAnimator() {
        return new DefaultItemAnimator();
    }

    /**
     * Flies a label with the tool's title from one grid cell to another over root, then removes
     * it and reports the end. Without a target cell the end is reported at once.
     */
    public static void animateToolTo(Activity activity, final RelativeLayout root, View from, View to, String title,
                                     final AnimEndListener listener) {
        // With either cell missing, no label is made and the end is reported at once.
        if (to == null || from == null) {
            listener.onAnimEnd(true);
            return;
        }
        int[] rootPos = new int[2];
        int[] fromPos = new int[2];
        int[] toPos = new int[2];
        // Window coordinates minus the root's give positions inside root, which is where setX and
        // setY place the label.
        root.getLocationInWindow(rootPos);
        from.getLocationInWindow(fromPos);
        to.getLocationInWindow(toPos);
        final TextView label = new TextView(activity);
        label.setText(title);
        // The label takes the size of the source cell.
        root.addView(label, new RelativeLayout.LayoutParams(from.getWidth(), from.getHeight()));
        label.setX(fromPos[0] - rootPos[0]);
        label.setY(fromPos[1] - rootPos[1]);
        label.animate()
                .x(toPos[0] - rootPos[0])
                .y(toPos[1] - rootPos[1])
                .setDuration(300)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The label is removed before the listener runs, so the listener finds
                        // root without it.
                        root.removeView(label);
                        listener.onAnimEnd(true);
                    }
                });
    }
}
