/*
 * Builds a three-page emoji picker whose taps edit a given EditText. Each page is a GridView of 24
 * cells: 23 expression images and a delete key in the last cell. Picking an image inserts that
 * expression's name at the cursor, drawn as an ImageSpan. The delete key removes either a whole
 * bracketed expression name or one character. The caller must put getPagerAdapter() in a ViewPager
 * and register this object as its page change listener. Pages two and three only get their
 * adapters and click handlers in onPageSelected, so they stay empty until selected. The same
 * callback updates the three indicator images in pageList.
 */
package com.selvoto.homeservicer.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.util.DebugUtil;
import com.selvoto.homeservicer.util.ExpressionStaticUtil;
import com.selvoto.homeservicer.util.Expressions;
import com.selvoto.homeservicer.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpressionCommonView implements ViewPager.OnPageChangeListener {
    private LayoutInflater inflater;
    private Context context;
    private Resources resources;
    private GridView gView1;
    private GridView gView2;
    private GridView gView3;
    /**
     * Thumbnail images for page one. The m-prefixed arrays below supply the images used in the
     * inserted spans and the length used to detect the delete cell.
     */
    private int[] expressionImages;
    private String[] expressionImageNames;
    private int[] expressionImages1;
    private String[] expressionImageNames1;
    private int[] expressionImages2;
    private String[] expressionImageNames2;
    private ArrayList<GridView> grids;
    private EditText editTextContent;
    private PagerAdapter mPagerAdapter;
    private int[] mExpressionImages;
    private int[] mExpressionImages1;
    private int[] mExpressionImages2;
    /**
     * Indicator images, one per page. It must hold at least three entries because pageSelect reads
     * indices 0 to 2.
     */
    private List<ImageView> pageList;

    /**
     * Copies the array references from Expressions, then builds the pages. The ViewPager and
     * indicators are owned by the caller.
     */
    public ExpressionCommonView(Context context, int index, EditText editTextContent, List<ImageView> pageList) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        resources = context.getResources();
        this.pageList = pageList;
        this.expressionImages = Expressions.expressionImgs;
        this.mExpressionImages = Expressions.mExpressionImgs;
        this.expressionImageNames = Expressions.expressionImgNames;
        this.expressionImages1 = Expressions.expressionImgs1;
        this.mExpressionImages1 = Expressions.mExpressionImgs1;
        this.expressionImageNames1 = Expressions.expressionImgNames1;
        this.expressionImages2 = Expressions.expressionImgs2;
        this.mExpressionImages2 = Expressions.mExpressionImgs2;
        this.expressionImageNames2 = Expressions.expressionImgNames2;
        this.editTextContent = editTextContent;
        initViewPager();
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        // 展示的gridview
        grids = new ArrayList<>();
        //默认的inflate是第一个界面
        gView1 = (GridView) inflater.inflate(R.layout.module_face_grid_expresison1, null);
        // Page one gets its adapter immediately because ViewPager does not report the initially
        // shown page through onPageSelected.
        gView1.setAdapter(getGridViewAdapter(expressionImages));
        gView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                editTextAddExpression(position, mExpressionImages, expressionImageNames);
            }
        });
        grids.add(gView1);
        //获得第二个表情界面的gridview
        gView2 = (GridView) inflater.inflate(R.layout.module_face_grid_expresison2, null);
        grids.add(gView2);
        gView3 = (GridView) inflater.inflate(R.layout.module_face_grid_expresison3, null);
        grids.add(gView3);
        // The pages are the prebuilt grids. instantiateItem adds the grid and returns the same
        // view as its key, so an identity comparison is enough in isViewFromObject.
        mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return grids.size();
            }

            // These View-container overloads are the ones PagerAdapter's ViewGroup variants
            // forward to, so they are what gets called.
            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(grids.get(position));
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(grids.get(position));
                return grids.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        };
    }

    public ArrayList<GridView> getGridViews() {
        return grids;
    }

    public PagerAdapter getPagerAdapter() {
        return mPagerAdapter;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // Logging only; scroll state does not affect the picker.
        DebugUtil.printInfo("页面滚动" + arg0);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        DebugUtil.printInfo("换页了" + arg0);
    }

    @Override
    public void onPageSelected(int arg0) {
        // Each selection of page 1 or 2 builds a fresh adapter and listener for that grid. Page 0
        // keeps the one set in initViewPager.
        switch (arg0) {
            case 0:
                pageSelect(0);
                break;
            case 1:
                pageSelect(1);
                gView2.setAdapter(getGridViewAdapter(expressionImages1));
                gView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        editTextAddExpression(position, mExpressionImages1, expressionImageNames1);
                    }
                });
                break;
            case 2:
                pageSelect(2);
                gView3.setAdapter(getGridViewAdapter(expressionImages2));
                gView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        editTextAddExpression(position, mExpressionImages2, expressionImageNames2);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Always produces 24 cells: indices 0 to 22 come from expressionImg, which therefore needs at
     * least 23 entries, and index 23 is the delete icon. Each cell's map binds its "image" value
     * to R.id.image in the cell layout.
     */
    private SimpleAdapter getGridViewAdapter(int[] expressionImg) {
        List<Map<String, Object>> listItems = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            Map<String, Object> listItem = new HashMap<>();
            if (i == 23) {
                listItem.put("image", R.drawable.delete_expression);
            } else {
                listItem.put("image", expressionImg[i]);
            }
            listItems.add(listItem);
        }
        SimpleAdapter simpleAdapter = new SimpleAdapter(context, listItems,
                R.layout.module_face_single_expression, new String[]{"image"},
                new int[]{R.id.image});
        return simpleAdapter;
    }

    /**
     * Tapping the delete cell, position 23, gives position + 1 == 24. So the array passed in must
     * have exactly 24 entries for the tap to be treated as delete and not as an insert.
     */
    private void editTextAddExpression(int position,
                                       int[] expressionImgs, String[] expressionImgNames) {
        // 判断是否为删除符,还有一个删除键也执行此段代码,即expressionImgs[position %
        // expressionImgs.length],相当于expressionImgs[position % 23],所以position必须写成等于
        // expressionImgs.length - 1.
        if ((position + 1) == expressionImgs.length) {
            if (!TextUtils.isEmpty(editTextContent.getText())) {
                // 判断光标开始的位置
                int selectionStart = editTextContent
                        .getSelectionStart();
                // Nothing lies before a cursor at 0. This guard also skips a negative selection
                // value.
                if (selectionStart > 0) {
                    // 获取所输入的字符串
                    String text = editTextContent.getText()
                            .toString().substring(0, selectionStart);
                    // 查找字符串中是否存在"[",却别是否为表情
                    int helpNum = text.lastIndexOf("[");
                    // Only the last "[" before the cursor is tested. For "ab[xy]" with the cursor
                    // at the end, helpNum is 2 and the candidate is "[xy]". If that name is in the
                    // list, all four characters are deleted; otherwise only the "]" is.
                    if (helpNum != -1) {
                        CharSequence charSequence = text.substring(
                                helpNum, selectionStart);
                        // 判断是否属于表情规范
                        if (StringUtil.isStringIn(charSequence.toString(),
                                ExpressionStaticUtil.expressionCNImgNames)) {
                            editTextContent.getEditableText().delete(helpNum,
                                    selectionStart);
                        } else {
                            editTextContent.getEditableText().delete(
                                    selectionStart - 1, selectionStart);
                        }
                    } else {
                        editTextContent.getEditableText().delete(
                                selectionStart - 1, selectionStart);
                    }
                }
            }
        } else {
            // 首先选中一个drawable
            Bitmap getBitmap = BitmapFactory.decodeResource(resources,
                    expressionImgs[position % expressionImgs.length]);
            // 加入到ImageSpan中
            ImageSpan imageSpan = new ImageSpan(context, getBitmap);
            // 一个异构字符的可空间字符串
            SpannableString spannableString = new SpannableString(
                    expressionImgNames[position].substring(0,
                            expressionImgNames[position].length()));
            // 用ImageSpan对象替换字符
            spannableString.setSpan(imageSpan, 0,
                    expressionImgNames[position].length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 在光标所在的位置插入异构字符串
            int selectionStart = editTextContent.getSelectionStart();
            // Inserts at the cursor without moving text after it.
            editTextContent.getText().insert(selectionStart,
                    spannableString);
        }
    }

    /**
     * Marks exactly one of the three indicators as focused and the other two as unfocused. Index
     * values outside 0 to 2 change nothing.
     */
    private void pageSelect(int index) {
        switch (index) {
            case 0:
                pageList.get(0).setImageDrawable(resources.getDrawable(R.drawable.face_page_focused));
                pageList.get(1).setImageDrawable(resources.getDrawable(R.drawable.face_page_unfocused));
                pageList.get(2).setImageDrawable(resources.getDrawable(R.drawable.face_page_unfocused));
                break;
            case 1:
                pageList.get(0).setImageDrawable(resources.getDrawable(R.drawable.face_page_unfocused));
                pageList.get(1).setImageDrawable(resources.getDrawable(R.drawable.face_page_focused));
                pageList.get(2).setImageDrawable(resources.getDrawable(R.drawable.face_page_unfocused));
                break;
            case 2:
                pageList.get(0).setImageDrawable(resources.getDrawable(R.drawable.face_page_unfocused));
                pageList.get(1).setImageDrawable(resources.getDrawable(R.drawable.face_page_unfocused));
                pageList.get(2).setImageDrawable(resources.getDrawable(R.drawable.face_page_focused));
                break;
            default:
                break;
        }
    }
}
