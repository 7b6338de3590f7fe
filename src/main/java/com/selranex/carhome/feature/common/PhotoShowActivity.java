/*
 * Full-screen pager for a list of pictures passed in as JSON, with a save button that downloads
 * the current picture and adds it to the photo album. start serialises the list into the intent,
 * and initViews parses it back, builds a PhotoPagerAdapter and jumps to the requested index. A
 * save click goes through downloadImage, which checks and creates the target file and then streams
 * the download into PhotoDownloadObserver. That observer, PostSaveRunnable and SaveImageRunnable
 * lead back into saveImageToAlbum through the static saveToAlbum. The pager, the page text and the
 * save button all index the same pictures list by page position.
 */
package com.selranex.carhome.feature.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.view.PagerAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selranex.carhome.R;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.config.PathConfig;
import com.selranex.carhome.data.ZHGLAPI;
import com.selranex.carhome.data.model.PicHubSortDataBean;
import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.ImageLoader;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.daltevex.tcraftlib.base.BaseHttpActivity;
import com.daltevex.tcraftlib.net.request.ProgressListener;
import com.daltevex.tcraftlib.net.request.ServiceFactory;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoShowActivity extends BaseHttpActivity {

    /**
     * 图片显示控件
     */
    public ViewPager viewPager;
    /**
     * 图片显示控件下的小方点点
     */
    public ViewPagerIndicator viewPagerIndicator;
    /**
     * 保存按钮
     */
    public RelativeLayout saveLayout;
    /**
     * 页码文字指示器
     */
    public TextView indicatorText;
    /**
     * Replaced in initViews by the list parsed from the intent; the adapter is given this same
     * list instance.
     */
    public List<PicHubSortDataBean.PyqBean> pictures = new ArrayList<>();

    /**
     * Returns the lower-cased text after the last dot, or an empty string for null, empty or
     * dot-free input: "a/b.JPG" gives "jpg" and "photo" gives "". It is also applied to whole
     * URLs, where the last dot anywhere in the string counts.
     */
    public static String getFileExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int last = fileName.lastIndexOf('.');
        if (last == -1) return "";
        int next = last + 1;
        return fileName.substring(next).toLowerCase();
    }

    /**
     * 启动展示器
     *
     * @param activity 宿主
     * @param list     需要展示的列表
     * @param index    需要展示的照片索引
     */
    public static void start(Activity activity, List<PicHubSortDataBean.PyqBean> list, int index) {
        // The list travels as a JSON string under "datas" and is parsed back with Gson in
        // initViews, so both sides must use the same bean type.
        Intent intent = new Intent(activity, PhotoShowActivity.class);
        intent.putExtra("datas", new Gson().toJson(list));
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        saveLayout = (RelativeLayout) findViewById(R.id.layout_look_picture_save);
        indicatorText = (TextView) findViewById(R.id.layout_photoshow_indicator_tv);
        viewPager = (ViewPager) findViewById(R.id.layout_photoshow_viewpager);
        viewPagerIndicator = (ViewPagerIndicator) findViewById(R.id.layout_photoshow_indicator);

        //关闭按钮
        findViewById(R.id.fl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //拿到intent传入的数据后，写入本地读取列表
        String data = getIntent().getStringExtra("datas");
        if (TextUtils.isEmpty(data)) {
            getRxActivity().finish();
            return;
        }
        try {
            // The TypeToken keeps the element type, so Gson builds PyqBean objects rather than
            // generic maps. Any parse exception closes the screen, as empty data does above.
            pictures = (List<PicHubSortDataBean.PyqBean>) new Gson().fromJson(data, new TypeToken<List<PicHubSortDataBean.PyqBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            getRxActivity().finish();
            return;
        }

        // With 40 or more pictures the "n/total" text replaces the dot indicator; with fewer, the
        // dots are shown and the text is hidden.
        if (pictures.size() >= 40) {
            indicatorText.setVisibility(View.VISIBLE);
            viewPagerIndicator.setVisibility(View.GONE);
        } else {
            indicatorText.setVisibility(View.GONE);
            viewPagerIndicator.setVisibility(View.VISIBLE);
        }
        //拿到intent中传入的待显示的图片的索引
        final int index = getIntent().getIntExtra("index", 0);
        // The index is zero-based and the text is one-based: index 2 of 5 pictures shows "3/5".
        // onPageSelected keeps the same numbering.
        indicatorText.setText((index + 1) + "/" + pictures.size());
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("正在保存..");
                // Name and path come from the pager's current position, not from the starting
                // index, so saving follows the page the user swiped to.
                downloadPicture(PhotoShowActivity.this, pictures.get(viewPager.getCurrentItem()).getName(), ApiConfig.getBaseUrl() + pictures.get(viewPager.getCurrentItem()).getImgPath());
            }
        });

        //初始化PhotoView适配器
        viewPager.setAdapter(new PhotoPagerAdapter(getRxActivity(), pictures));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorText.setText(position + 1 + "/" + pictures.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPagerIndicator.setViewPager(viewPager);
        viewPagerIndicator.setViewPager(viewPager, pictures.size());
        //延迟跳转到指定页并显示
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The pager is made visible only here, together with the jump to the starting
                // index, 100 ms after setup.
                viewPager.setCurrentItem(index);
                viewPager.setVisibility(View.VISIBLE);
            }
        }, 100);

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_photo_show;
    }

    public static void downloadPicture(PhotoShowActivity activity, String name, String url) {
        activity.downloadImage(name, url);
    }

    /**
     * 将外界图片保存到本地
     *
     * @param name 保存的名称
     * @param url  图片地址
     */
    private void downloadImage(String name, String url) {
        //判断下载目录是否存在，不存在，新建
        String newPath = PathConfig.getImageDir();
        //判断文件是否存在，不存在，新建
        String filepath = newPath + "/" + name + "." + getFileExtension(url);
        // Rejects a name that resolves outside the image directory. With directory "/d/img" and
        // name "../x", "/d/img/../x.jpg" resolves to "/d/x.jpg", which lacks the "/d/img/" prefix,
        // so nothing is created or downloaded.
        if (!isInsideDir(newPath, filepath)) {
            AppUtils2.log("create new file failed, path is " + filepath);
            ToastUtils.showShort("文件创建失败!");
            return;
        }
        // Errors from creating the directory are only printed; a directory that is still missing
        // makes createNewFile below throw, which aborts with the toast.
        File path = new File(newPath);
        if (!path.exists()) {
            try {
                path.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        File file = new File(filepath);
        // An existing file is kept as it is and becomes the download target; only a thrown
        // exception stops the download here.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                AppUtils2.log("create new file failed, path is " + filepath + "\n" + e.getMessage());
                ToastUtils.showShort("文件创建失败!");
                return;
            }
        }
        // Subscription and observation both use the io scheduler, so PhotoDownloadObserver writes
        // the file off the UI thread. doFinally dismisses the loading message after success, error
        // or disposal.
        ServiceFactory.create().createService(ZHGLAPI.class, null, new ProgressListener() {
            @Override
            public void onProgress(float progress, long total) {
                // Formats with two decimals, so 45.5 becomes "45.50%". The message shows this with
                // the name shortened by AppUtils2.ellipsize and the formatted total size.
                String str = new DecimalFormat("0.00").format(new Float(progress)) + "%";
                showMessage("正在下载图片:\n\"" + AppUtils2.ellipsize(name, 6) + "." + getFileExtension(url) + "\n(" + AppUtils2.formatFileSize(total) + ")\"\n" + "已下载:" + str);
            }
        }).download(url).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).compose(bindToLifecycle()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                dismissLoading();
            }
        }).subscribe(new PhotoDownloadObserver(this, filepath, name));
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved before the prefix
     * test. Adding a separator to the base stops a sibling such as "/d/img2/a.jpg" from matching
     * base "/d/img". The directory itself does not count as inside, and an IOException while
     * resolving counts as outside.
     */
    private static boolean isInsideDir(String dir, String filepath) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(filepath).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Static entry into the private saveImageToAlbum, used by SaveImageRunnable after the download
     * has been written.
     */
    public static void saveToAlbum(PhotoShowActivity activity, String filepath, String filename, String info) {
        activity.saveImageToAlbum(filepath, filename, info);
    }

    /**
     * 保存图片到相册
     *
     * @param filepath 文件的本地路径
     * @param filename 文件名称
     * @param info     文件的描述
     */
    private void saveImageToAlbum(String filepath, String filename, String info) {
        try {
            // decodeFile yields null for a file it cannot decode. A null bitmap or a null album
            // URI both end in the failure toast, as does any exception from decoding or inserting.
            Bitmap bitmap = BitmapFactory.decodeFile(filepath);
            String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, filename, info);
            if (bitmap == null || uri == null) {
                ToastUtils.showShort("图片保存失败!");
                return;
            }
            ToastUtils.showShort("图片\"" + filename + "\"已保存至相册!");
        } catch (Exception e) {
            ToastUtils.showShort("图片保存失败!");
        }
    }

    /**
     * 第三方PhotoView的适配器
     */
    public static class PhotoPagerAdapter extends PagerAdapter {

        public List<PicHubSortDataBean.PyqBean> pictures = new ArrayList<>();
        public Activity activity;

        public PhotoPagerAdapter(Activity activity, List<PicHubSortDataBean.PyqBean> pictures) {
            this.pictures = pictures;
            this.activity = activity;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, because that view is also the page's
            // key object and isViewFromObject compares by identity.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public View instantiateItem(final ViewGroup container, final int position) {
            // Each page gets a new zoomable PhotoView; a tap on it closes the whole activity.
            PhotoView img = new PhotoView(container.getContext());
            img.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    AppUtils2.log("img onViewTap " + position);
                    activity.finish();
                }
            });
            String url = ApiConfig.getBaseUrl() + pictures.get(position).getImgPath();
            AppUtils2.log("the uyrl is " + url);
            // A URL containing "http" is loaded through ImageLoader. Anything else is treated as a
            // local path and decoded with AppUtils2.loadBitmap.
            if (url.contains("http") || url.contains("https")) {
                ImageLoader.with(activity).load(url).into(img);
            } else {
                Bitmap bm = AppUtils2.loadBitmap(url);
                img.setImageDrawable(new BitmapDrawable(bm));
            }
            // -1 for width and height is MATCH_PARENT, so each photo fills its page.
            container.addView(img, -1, -1);
            return img;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
