/*
 * Lets the user browse device images or videos from the MediaStore and pick one or several of
 * them. After onCreateView has built the views, initPick loads the media, filters it and groups it
 * by parent into albums, then fills the album list. Tapping an album slides in a grid of its
 * items, and tapping an image in the grid slides in a full-size pager. Picks live in mPicks and
 * change only through updateImagePick, which both the grid check boxes and the pager check box
 * call; each change is reported to the OnOperateListener. showStatus records which of the three
 * layers is on top, so onBackPressed can close them one at a time.
 */
package com.valvovik.football.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvovik.football.R;
import com.valvovik.football.util.ImageUtil;
import com.valvovik.football.util.Media;
import com.valvovik.football.util.MediaAlbum;
import com.valvovik.football.util.MediaType;
import com.valvovik.football.view.HackyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for album row clicks, for the pager check box and for pager page
 * changes.
 */
public class MediaPickFragment extends Fragment implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    /**
     * Prepended to local paths in showMedia so Glide loads them as file URIs.
     */
    public static final String FILE_PREFIX = "file://";

    private ListView mListView;
    private GridView mGridView;
    private CheckBox mCheckBox;
    private TextView mInfoView;
    private View mPagerLayout;
    private ViewPager mViewPager;

    private int showStatus; //0图片文件夹列表，1图片列表，2图片预览

    private boolean mMultiPick;
    /**
     * Picked media in pick order; getPicks returns this live list, and contains and remove match
     * entries with equals.
     */
    private ArrayList<Media> mPicks = new ArrayList<>();
    private AlbumAdapter mAlbumAdapter;
    private MediaAdapter mMediaAdapter;
    /**
     * Backs the full-size pager and is refilled from the grid's current list each time the pager
     * opens.
     */
    private ImagesAdapter mAdapter;

    /**
     * Every media kept by initMedias, in query order (descending by the modify time column); it
     * backs the synthetic "all" album row.
     */
    private List<Media> mAllMedias = new ArrayList<>();
    /**
     * Albums keyed by each media's getParent(); cleared and rebuilt by initMedias.
     */
    private Map<String, MediaAlbum> mAlbumMap = new HashMap<>();
    /**
     * Label for the synthetic first album row and the title passed to intoAlbum; initPick switches
     * it to the image wording for MediaType.IMAGE.
     */
    private String allString = "所有";
    /**
     * Upper bound on mPicks in multi-pick mode; with num 9, a tenth check is refused and onPickMax
     * fires.
     */
    private int mMaxPickNum;

    private OnOperateListener mOperateListener;
    private MediaType mMediaType;



    /**
     * Must run after onCreateView, because it uses mCheckBox and mListView, which initViews
     * assigns. The album adapter is created only after initMedias, so its constructor snapshot of
     * mAlbumMap already holds the loaded albums. minSize serves as both the minimum width and the
     * minimum height.
     */
    public void initPick(MediaType mediaType, boolean multi, int num, int minSize, OnOperateListener onPickListener){
        mMediaType = mediaType;
        mMultiPick = multi;
        mMaxPickNum = num;
        mOperateListener = onPickListener;
        if(mMediaType == MediaType.IMAGE){
            allString = "所有图片";
        }

        initMedias(getActivity(), minSize, minSize);
        mCheckBox.setVisibility(mMultiPick ? View.VISIBLE : View.GONE);
        mAlbumAdapter = new AlbumAdapter();
        mListView.setAdapter(mAlbumAdapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_pick_layout, null);
        initViews(view);
        return view;
    }

    /**
     * Binds the three stacked layers: the album list, the media grid, and the pager with its check
     * box and name label.
     */
    private void initViews(View view){
        //预览
        mCheckBox = (CheckBox)view.findViewById(R.id.checkView);
        mInfoView = (TextView)view.findViewById(R.id.infoView);
        mPagerLayout = view.findViewById(R.id.pagerLayout);
        mViewPager = (HackyViewPager)view.findViewById(R.id.viewPager);
        // Page changes drive the check box and the name label through onPageSelected.
        mViewPager.addOnPageChangeListener(this);
        mAdapter = new ImagesAdapter();
        mViewPager.setAdapter(mAdapter);

        mCheckBox.setOnCheckedChangeListener(this);

        //图片列表
        mListView = (ListView)view.findViewById(R.id.listView);
        mGridView = (GridView)view.findViewById(R.id.gridView);
        mMediaAdapter = new MediaAdapter();
        mGridView.setAdapter(mMediaAdapter);

        //选择器
        mListView.setOnItemClickListener(this);
    }

    /**
     * Rebuilds mAllMedias and mAlbumMap from the content resolver. Thumbnail paths are read first
     * into a SparseArray keyed by id; then each media row is filtered and paired with the
     * thumbnail whose id matches its own id column. Any exception is printed and keeps whatever
     * was added so far, and both cursors are closed in finally.
     */
    private void initMedias(Context context, int maxWidth, int maxHeight){
        clear();

        Cursor cursor = null;
        Cursor thumbCursor = null;
        SparseArray<String> thumbMap = new SparseArray<>();
        try {
            //读取缩略图
            thumbCursor = context.getContentResolver().query(mMediaType.getThumbUri(), mMediaType.getThumbColumns(), null, null, null);
            // A null cursor means no thumbnails; media rows then get a null thumb path, and
            // showMedia falls back to the full file.
            if(thumbCursor != null){
                int imageIdColumn = thumbCursor.getColumnIndex(mMediaType.getThumbIdColumn());
                int dataColumn = thumbCursor.getColumnIndex(mMediaType.getThumbPathColumn());
                while(thumbCursor.moveToNext()){
                    int id = thumbCursor.getInt(imageIdColumn);
                    String data = thumbCursor.getString(dataColumn);
                    thumbMap.put(id, data);
                }
            }


            // Because the rows come sorted by modify time descending, mAllMedias fills newest
            // first, and media reach their albums in that order.
            cursor = context.getContentResolver().query(mMediaType.getUri(), mMediaType.getColumns(), null, null,
                    mMediaType.getModifyTimeColumn() + " DESC");

            if (cursor != null) {
                int idColumn = cursor.getColumnIndex(mMediaType.getIdColumn());
                int dataColumn = cursor.getColumnIndex(mMediaType.getDataColumn());
                int nameColumn = cursor.getColumnIndex(mMediaType.getNameColumn());
                int widthColumn = cursor.getColumnIndex(mMediaType.getWidthColumn());
                int heightColumn = cursor.getColumnIndex(mMediaType.getHeightColumn());
                int modifyTimeColumn = cursor.getColumnIndex(mMediaType.getModifyTimeColumn());
                int durationColumn = cursor.getColumnIndex(mMediaType.getDurationColumn());
                while (cursor.moveToNext()) {
                    int thumbId = cursor.getInt(idColumn);
                    String data = cursor.getString(dataColumn);
                    String name = cursor.getString(nameColumn);
                    int width = cursor.getInt(widthColumn);
                    int height = cursor.getInt(heightColumn);
                    int time = cursor.getInt(modifyTimeColumn);
                    long duration = 0;
                    // getColumnIndex returns -1 when the column is not in the projection, so
                    // duration stays 0 for types without one.
                    if(durationColumn >= 0 ){
                        duration = cursor.getInt(durationColumn);
                    }

                    // Rows whose file no longer exists on disk are skipped.
                    File file = new File(data);
                    if(!file.exists()){
                        continue;
                    }

                    // 过滤掉空文件和GIF图片
                    if(file.length() <= 0 || data.toLowerCase().endsWith(".gif")){
                        continue;
                    }

                    // A zero width or height means the size is unknown, and the item is kept.
                    // Otherwise, with minSize 300, a 200 px wide image is skipped while an 800 x
                    // 600 one passes.
                    if(width != 0 && width < maxWidth){
                        continue;
                    }
                    if(height != 0 && height < maxHeight){
                        continue;
                    }

                    // Files under ImageUtil.TEMP_PATH are kept out of the pick list.
                    if(file.getAbsolutePath().startsWith(ImageUtil.TEMP_PATH)){
                        continue;
                    }

                    // thumbMap.get returns null when no thumbnail row matched this id.
                    Media media = new Media(mMediaType, thumbId, data, name, width, height, thumbMap.get(thumbId), time, duration);
                    addMedia(media);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            thumbMap.clear();
            if (thumbCursor != null){
                thumbCursor.close();
            }
            if(cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // AlbumAdapter maps row 0 to null, which here stands for all media.
        MediaAlbum folder = mAlbumAdapter.getItem(position);
        if(folder == null){
            mMediaAdapter.update(mAllMedias);
            if(mOperateListener != null){
                mOperateListener.intoAlbum(allString);
            }
        }
        else{
            // The album's items are fetched from mAlbumMap by its getPath().
            mMediaAdapter.update(mAlbumMap.get(folder.getPath()).getMedias());
            if(mOperateListener != null){
                mOperateListener.intoAlbum(folder.getName());
            }
        }
        // Runs after update, so the grid already holds the chosen album when it slides in.
        showGridView();
    }

    /**
     * Slides the grid up from the list's height to 0 over 300 ms and sets state 1, so back closes
     * it.
     */
    private void showGridView(){
        mGridView.setVisibility(View.VISIBLE);
        ObjectAnimator animatorShow = ObjectAnimator.ofFloat(mGridView, "y", mListView.getHeight(), 0);
        animatorShow.setDuration(300);
        animatorShow.start();
        showStatus = 1;
    }

    private void hideGridView(){
        // Reverses the slide and returns to state 0; the grid keeps its items until the next album
        // tap replaces them.
        ObjectAnimator animatorHide = ObjectAnimator.ofFloat(mGridView, "y", 0, mListView.getHeight());
        animatorHide.setDuration(300);
        animatorHide.start();
        showStatus = 0;
    }

    /**
     * Opens the pager on the grid's current list at the tapped media. The check box listener is
     * detached while its state is set from mPicks, so showing a picked item does not call
     * updateImagePick again.
     */
    private void showPagerView(Media media){
        mPagerLayout.setVisibility(View.VISIBLE);
        mInfoView.setText(media.getName());

        mCheckBox.setOnCheckedChangeListener(null);
        mCheckBox.setChecked(mPicks.contains(media));
        mCheckBox.setOnCheckedChangeListener(this);

        mAdapter.showImages(getCurMedias());

        // 重新设置适配器，使ViewPager刷新页面
        mViewPager.setAdapter(null);
        mViewPager.setAdapter(mAdapter);

        // indexOf matches with equals; the media was taken from this same list by the grid
        // listener, so it is found.
        int position = getCurMedias().indexOf(media);

        // Passing false jumps straight to the page without a smooth scroll.
        mViewPager.setCurrentItem(position, false);

        ObjectAnimator animatorShow = ObjectAnimator.ofFloat(mPagerLayout, "y", mListView.getHeight(), 0);
        animatorShow.setDuration(300);
        animatorShow.start();

        if(mOperateListener != null){
            // For the fourth of twenty items this reports position 3 and count 20.
            mOperateListener.onPagerShow(media, position, mAdapter.getCount());
        }

        showStatus = 2;
    }

    /**
     * Slides the pager back down and returns to state 1, the grid.
     */
    private void hidePagerView(){
        ObjectAnimator animatorHide = ObjectAnimator.ofFloat(mPagerLayout, "y", 0, mListView.getHeight());
        animatorHide.setDuration(300);
        animatorHide.start();
        showStatus = 1;
    }

    /**
     * Returns true when it closed a layer, and false when only the album list is showing, leaving
     * that back press to the caller. Closing the grid also re-reads the album rows from mAlbumMap.
     */
    public boolean onBackPressed(){
        boolean result = true;
        if(showStatus == 2){
            if(mOperateListener != null){
                mOperateListener.outPager();
            }
            hidePagerView();
        }
        else if(showStatus == 1){
            hideGridView();
            if(mOperateListener != null){
                mOperateListener.outAlbum();
            }
            mAlbumAdapter.notifyDataSetChanged();
        }
        else{
            result = false;
        }
        return result;
    }


    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<Media>  getPicks(){
        return mPicks;
    }

    /**
     * Returns the grid adapter's own list in sorted order; the pager and onCheckedChanged index
     * into it by page position.
     */
    public  ArrayList<Media>  getCurMedias(){
        return mMediaAdapter.mMedias;
    }

    private void clear(){
        mAllMedias.clear();
        mAlbumMap.clear();
    }

    /**
     * Groups each media under its getParent(), creating the album the first time a parent is seen;
     * a folder with five kept files becomes one album of five.
     */
    private void addMedia(Media media){
        mAllMedias.add(media);

        if(mAlbumMap.containsKey(media.getParent())){
            mAlbumMap.get(media.getParent()).addMedia(media);
        }
        else{
            MediaAlbum mediaAlbum = new MediaAlbum(media.getParent());
            mediaAlbum.addMedia(media);
            mAlbumMap.put(media.getParent(), mediaAlbum);
        }
    }

    /**
     * Returns whether the requested state took effect. In multi-pick mode, a request matching the
     * current state returns true with no change; this keeps grid rebinding, which calls setChecked
     * with the listener attached, from altering picks. Adding past mMaxPickNum fires onPickMax and
     * returns false, while removing always succeeds. In single-pick mode, a check hands the media
     * to onMediaPick, and the result is always false, so callers revert the box.
     */
    public boolean updateImagePick(Media media, boolean checked, boolean pager){
        boolean valid = true;
        if(mMultiPick){
            boolean oriChecked = mPicks.contains(media);
            if(oriChecked == checked){
                return true;
            }
            if(checked){
                if(mPicks.size() < mMaxPickNum){
                    mPicks.add(media);
                    if(mOperateListener != null){
                        mOperateListener.onPickChanged(mPicks.size());
                    }
                    mMediaAdapter.notifyDataSetChanged();
                }
                else{
                    if(mOperateListener != null){
                        mOperateListener.onPickMax();
                    }
                    valid = false;
                }
            }
            else{
                mPicks.remove(media);
                if(mOperateListener != null){
                    mOperateListener.onPickChanged(mPicks.size());
                }
                mMediaAdapter.notifyDataSetChanged();
            }
        }
        else{
            if(checked && mOperateListener != null){
                mOperateListener.onMediaPick(media);
            }
            valid = false;
        }
        return valid;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The page index matches the grid list because showPagerView filled the pager from it.
        Media media = getCurMedias().get(mViewPager.getCurrentItem());
        boolean valid = updateImagePick(media, isChecked, true);
        // The refused change is undone with the listener detached, so the revert does not run this
        // method again.
        if(!valid){
            mCheckBox.setOnCheckedChangeListener(null);
            mCheckBox.setChecked(isChecked ? false : true);
            mCheckBox.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the name label and check box in step with the page the user swiped to, detaching
        // the listener as showPagerView does.
        Media media = mAdapter.getItem(position);
        mInfoView.setText(media.getName());
        mCheckBox.setOnCheckedChangeListener(null);
        mCheckBox.setChecked(mPicks.contains(media));
        mCheckBox.setOnCheckedChangeListener(this);
        if(mOperateListener != null){
            mOperateListener.onPagerShow(media, position, mAdapter.getCount());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Loads the thumbnail when its path is set and the file exists with content; otherwise it
     * loads the full media file.
     */
    private void showMedia(Media media, ImageView imageView){
        File thumb = null;
        if(media != null && (!TextUtils.isEmpty(media.getThumbPath()))){
            thumb = new File(media.getThumbPath());
        }
        if(thumb == null || (!thumb.exists()) || thumb.length() <= 0){
            thumb = new File(media.getData());
        }
        Glide.with(this).load(FILE_PREFIX + thumb.getPath()).into(imageView);
    }

    /**
     * Pager adapter over its own copy of the list passed to showImages.
     */
    private class ImagesAdapter extends PagerAdapter {

        private ArrayList<Media> list = new ArrayList<Media>();

        public ImagesAdapter() {
        }

        public void showImages(List<Media> images){
            list.clear();
            list.addAll(images);
            this.notifyDataSetChanged();
        }

        public void clearImages(){
            list.clear();
            this.notifyDataSetChanged();
        }

        public Media getItem(int position){
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page is a fresh full-size ImageView loaded from the media's data path. The view
            // itself is the page key, which isViewFromObject compares by identity and destroyItem
            // removes.
            ImageView photoView = new ImageView(container.getContext());
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            Media media = list.get(position);
            Glide.with(container.getContext()).load(media.getData()).into(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Album list adapter with one extra leading row for all media.
     */
    class AlbumAdapter extends BaseAdapter {

        private List<MediaAlbum> mMediaAlba = new ArrayList<>();

        public AlbumAdapter(){
            // Snapshot of the mAlbumMap values; a HashMap gives them no particular order.
            mMediaAlba.addAll(mAlbumMap.values());
        }

        @Override
        public void notifyDataSetChanged() {
            mMediaAlba.clear();
            mMediaAlba.addAll(mAlbumMap.values());
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // With 3 albums there are 4 rows, and position 2 maps to mMediaAlba.get(1).
            return mMediaAlba.size() + 1;
        }

        @Override
        public MediaAlbum getItem(int position) {
            return position == 0 ? null : mMediaAlba.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FolderViewHolder viewHolder;
            int count;
            if(convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_image_folder_layout, null);
                viewHolder = new FolderViewHolder();
                viewHolder.imageView = (ImageView)convertView.findViewById(R.id.imageView);
                viewHolder.nameView = (TextView)convertView.findViewById(R.id.nameView);
                viewHolder.countView = (TextView)convertView.findViewById(R.id.countView);
                convertView.setTag(viewHolder);
            }
            else {
                viewHolder = (FolderViewHolder)convertView.getTag();
            }

            MediaAlbum folder = getItem(position);
            if(folder == null){
                viewHolder.nameView.setText(allString);
                // The all row uses the first entry of mAllMedias, the most recently modified, as
                // its cover.
                if(mAllMedias.size() > 0){
                    showMedia(mAllMedias.get(0), viewHolder.imageView);
                }
                count = mAllMedias.size();
            }
            else{
                viewHolder.nameView.setText(folder.getName());
                if(folder.getMedias().size() > 0){
                    showMedia(folder.getMedias().get(0), viewHolder.imageView);
                }
                count = folder.getMedias().size();
            }
            // Count is the number of items in the row's album, or all kept media for row 0.
            viewHolder.countView.setText("共" + count + "张图片");
            return convertView;
        }
    }

    class MediaAdapter extends BaseAdapter {

        private ArrayList<Media> mMedias = new ArrayList<>();

        /**
         * Copies the list, treats null as empty, and sorts with Media's natural order, so grid
         * order may differ from query order.
         */
        public void update(List<Media> medias){
            mMedias.clear();
            if(medias != null){
                mMedias.addAll(medias);
            }

            Collections.sort(mMedias);

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mMedias.size();
        }

        @Override
        public Media getItem(int position) {
            return mMedias.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MediaViewHolder viewHolder;
            if(convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_image_pick_layout, null);
                viewHolder = new MediaViewHolder();
                viewHolder.checkBox= (CheckBox)convertView.findViewById(R.id.checkView);
                viewHolder.imageView = (ImageView)convertView.findViewById(R.id.imageView);
                viewHolder.mediaPickListener = new MediaPickListener();
                // The check box listener is attached only in multi-pick mode, where the box is
                // visible.
                if(mMultiPick){
                    viewHolder.checkBox.setOnCheckedChangeListener(viewHolder.mediaPickListener);
                }
                viewHolder.imageView.setOnClickListener(viewHolder.mediaPickListener);
                convertView.setTag(viewHolder);
            }
            else {
                viewHolder = (MediaViewHolder)convertView.getTag();
            }

            Media media = mMedias.get(position);

            // The identity check skips rebinding and reloading the image when a view is redrawn
            // for the same media. bindMedia runs before setChecked below, so the resulting check
            // callback carries the new media, not the one the recycled view showed.
            if(media != viewHolder.media){
                viewHolder.media = media;
                viewHolder.mediaPickListener.bindMedia(media);
                showMedia(media, viewHolder.imageView);
            }

            viewHolder.checkBox.setVisibility(mMultiPick ? View.VISIBLE : View.GONE);
            // Setting the state fires the listener, and updateImagePick ignores it because the
            // state already matches mPicks.
            viewHolder.checkBox.setChecked(mPicks.contains(media));

            return convertView;
        }

        /**
         * One listener per grid cell, rebound to whichever media the cell shows.
         */
        class MediaPickListener implements CompoundButton.OnCheckedChangeListener, View.OnClickListener{

            private Media media;

            public void bindMedia(Media media){
                this.media = media;
            }

            @Override
            public void onClick(View v) {
                // Only images open the pager; for other media types a tap does nothing here.
                if(mMediaType == MediaType.IMAGE){
                    if(mOperateListener != null){
                        mOperateListener.intoPager();
                    }
                    showPagerView(media);
                }
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean valid = updateImagePick(media, isChecked, false);
                // Unchecks a refused pick; the nested callback then finds the media absent from
                // mPicks and returns early.
                if(isChecked && !valid){
                    buttonView.setChecked(false);
                }
            }
        }
    }

    class FolderViewHolder{
        ImageView imageView;
        TextView nameView;
        TextView countView;
    }

    class MediaViewHolder{
        /**
         * Media currently bound to the cell, used to skip redundant image reloads.
         */
        Media media;
        ImageView imageView;
        CheckBox checkBox;
        MediaAdapter.MediaPickListener mediaPickListener;
    }


    //回调主页面的监听器，用于监听图片选择器事件
    public interface OnOperateListener {
        /**
         * 进入相册的图片列表，传递当前相册名
         * @param title
         */
        void intoAlbum(String title);

        /**
         * Called from a grid tap just before the pager opens.
         */
        void intoPager();

        /**
         * Called on back just before the pager slides away.
         */
        void outPager();

        /**
         * Called on back just after the grid starts sliding away.
         */
        void outAlbum();

        /**
         * Called when the pager opens and on each page selection, with the page position and the
         * page count.
         */
        void onPagerShow(Media image, int position, int count);

        /**
         * 已选数量变化回调
         * @param num
         */
        void onPickChanged(int num);

        /**
         * 超出最大数量回调
         */
        void onPickMax();
        /**
         * 单选模式的回调接口
         * @param media
         */
        void onMediaPick(Media media);

    }


}
