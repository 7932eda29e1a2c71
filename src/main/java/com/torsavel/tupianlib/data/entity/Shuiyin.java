/*
 * Stores a named, categorised layout as a JSON string in a Room table and turns that JSON into a
 * drawn Bitmap. init parses the JSON into one MainParam and a list of Text/Image items, then
 * renders them with createBitmap, which reads both of those fields and so must run after they are
 * set. saveToJson goes the other way and rewrites json from the current mainParam and items. Only
 * id, name, category, json, isDIY and isFree are stored; the @Ignore fields exist in memory only
 * and start out null on rows loaded from the database.
 */
package com.torsavel.tupianlib.data.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Entity
public class Shuiyin {
    private static final String TAG = "Shuiyin";

    /**
     * Nullable Integer, so a missing id is written to the database as NULL rather than 0.
     */
    @PrimaryKey
    public Integer id; //id
    public String name; //名字
    public String category; //类型
    /**
     * Holds the keys width, height, isArray, rows, cols, margin, isBg, bgColor and bgRadius, plus
     * a "data" array of item objects; it is the only persisted form of the layout.
     */
    public String json;

    /**
     * Selects which queries return the row: querySystemAll and querySystemWithCategory want 0,
     * queryDIYAll wants 1.
     */
    public Integer isDIY; //0或1
    public Integer isFree; //0或1

    /**
     * Not stored; filled by createMainParam, or set directly before saveToJson or createBitmap.
     */
    @Ignore
    public MainParam mainParam;
    @Ignore
    public List<Item> items;
    @Ignore
    public Bitmap bitmap;

    /**
     * Runs parse then render in this order, because createBitmap reads mainParam and items. Any
     * exception, including a JSONException from a missing key or an IOException from an asset, is
     * caught and logged, so the fields can be left half-built, e.g. items filled but bitmap still
     * null.
     */
    public void init(Context mContext) {
        try {
            createMainParam();
            createItems();
            createBitmap(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "水印初始化失败：" + e.getMessage());
        }
    }

    /**
     * Needs mainParam and items to be non-null. It replaces json completely and leaves bitmap
     * unchanged. An item that is neither Text nor Image is written with only its "type" key.
     */
    public void saveToJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("width", mainParam.width);
        jsonObject.put("height", mainParam.height);
        jsonObject.put("isArray", mainParam.isArray);
        jsonObject.put("rows", mainParam.rows);
        jsonObject.put("cols", mainParam.cols);
        jsonObject.put("margin", mainParam.margin);
        jsonObject.put("isBg", mainParam.isBg);
        jsonObject.put("bgColor", mainParam.bgColor);
        jsonObject.put("bgRadius", mainParam.bgRadius);

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            Item obj = items.get(i);
            JSONObject objJson = new JSONObject();
            objJson.put("type", obj.type);
            if (obj instanceof Shuiyin.Text) {
                Shuiyin.Text objItem = (Shuiyin.Text) obj;
                objJson.put("centerX", objItem.centerX);
                objJson.put("centerY", objItem.centerY);
                objJson.put("text", objItem.text);
                objJson.put("textSize", objItem.textSize);
                objJson.put("textColor", objItem.textColor);
                objJson.put("bgColor", objItem.bgColor);
                objJson.put("orientation", objItem.orientation);
            } else if (obj instanceof Shuiyin.Image) {
                Shuiyin.Image objItem = (Shuiyin.Image) obj;
                objJson.put("centerX", objItem.centerX);
                objJson.put("centerY", objItem.centerY);
                objJson.put("path", objItem.path);
            }
            jsonArray.put(objJson);
        }
        jsonObject.put("data", jsonArray);

        json = jsonObject.toString();
    }

    /**
     * Each key is required; a missing key makes getInt or getString throw JSONException, which
     * stops init before items are built.
     */
    private void createMainParam() throws JSONException {
        mainParam = new MainParam();
        JSONObject jsonObject = new JSONObject(json);
        mainParam.width = jsonObject.getInt("width");
        mainParam.height = jsonObject.getInt("height");
        mainParam.isArray = jsonObject.getInt("isArray");
        mainParam.rows = jsonObject.getInt("rows");
        mainParam.cols = jsonObject.getInt("cols");
        mainParam.margin = jsonObject.getInt("margin");
        mainParam.isBg = jsonObject.getInt("isBg");
        mainParam.bgColor = jsonObject.getString("bgColor");
        mainParam.bgRadius = jsonObject.getInt("bgRadius");
    }

    /**
     * Parses json again on its own. Entries whose type is neither "text" nor "image" are skipped
     * without error, so they disappear on the next saveToJson.
     */
    private void createItems() throws JSONException {
        items = new ArrayList<>();

        JSONObject jsonObject = new JSONObject(json);
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject objJson = jsonArray.getJSONObject(i);
            String type = objJson.getString("type");
            switch (type) {
                case "text":
                    Shuiyin.Text objItemText = new Shuiyin.Text();
                    objItemText.type = type;
                    objItemText.centerX = objJson.getInt("centerX");
                    objItemText.centerY = objJson.getInt("centerY");
                    objItemText.text = objJson.getString("text");
                    objItemText.textSize = objJson.getInt("textSize");
                    objItemText.textColor = objJson.getString("textColor");
                    objItemText.bgColor = objJson.getString("bgColor");
                    objItemText.orientation = objJson.getString("orientation");
                    items.add(objItemText);
                    break;
                case "image":
                    Shuiyin.Image objItemImage = new Shuiyin.Image();
                    objItemImage.type = type;
                    objItemImage.centerX = objJson.getInt("centerX");
                    objItemImage.centerY = objJson.getInt("centerY");
                    objItemImage.path = objJson.getString("path");
                    items.add(objItemImage);
                    break;
            }
        }

    }

    /**
     * Draws every item onto one tile of width × height. In array mode it then copies that tile
     * into a rows × cols grid. It replaces the bitmap field either way.
     */
    public void createBitmap(Context mContext) throws IOException {
        Bitmap main = Bitmap.createBitmap(mainParam.width, mainParam.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(main);
        Paint paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿

        // In array mode the rounded background is painted once behind the whole grid further down,
        // so here it is drawn only for a single tile.
        if (mainParam.isArray != 1) {
            if (mainParam.isBg == 1) {
                paint.setStyle(Paint.Style.FILL);//实心矩形
                paint.setColor(Color.parseColor(mainParam.bgColor));
                RectF rectF = new RectF(0, 0, mainParam.width, mainParam.height);
                canvas.drawRoundRect(rectF, mainParam.bgRadius, mainParam.bgRadius, paint);//圆角背景
            }
        }

        // Items are drawn in list order, so later items paint over earlier ones.
        for (int i = 0; i < items.size(); i++) {
            Shuiyin.Item item = items.get(i);
            if (item instanceof Shuiyin.Text) {
                Shuiyin.Text objItem = (Shuiyin.Text) item;
                // The one Paint is shared by every item and the backgrounds, so style, size,
                // alignment and colour are set again for each item.
                paint.setStyle(Paint.Style.FILL);//文字
                paint.setTextSize(objItem.textSize);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(Color.parseColor(objItem.textColor));

                // Any orientation other than "horizontal" or "vertical" draws nothing for that
                // item.
                if (objItem.orientation.equals("horizontal")) {
                    Rect rect = new Rect();
                    // The bounds are measured relative to the baseline, so rect.top is negative
                    // for glyphs that rise above it.
                    paint.getTextBounds(objItem.text, 0, objItem.text.length(), rect);

                    // The box is centred on the item's point, e.g. centerX 100 and text width 40
                    // give left 80 and right 120.
                    float left = objItem.centerX - rect.width() / 2f; //左
                    float top = objItem.centerY - rect.height() / 2f; //上
                    float right = left + rect.width(); //右
                    float bottom = top + rect.height(); //下
                    //绘制背景
                    RectF rectF = new RectF(left, top, right, bottom);
                    paint.setColor(Color.parseColor(objItem.bgColor));
                    canvas.drawRect(rectF, paint);

                    float baseX = objItem.centerX;
                    // Moves the baseline down from the box top by the ascent, so the glyph tops
                    // line up with the box. For example, centerY 50, height 20 and rect.top -15
                    // give 40 + 15 = 55; CENTER alignment lets baseX stay at centerX.
                    float baseY = objItem.centerY - (rect.height() / 2f) + Math.abs(rect.top);
                    paint.setColor(Color.parseColor(objItem.textColor));
                    canvas.drawText(objItem.text, baseX, baseY, paint);
                } else if (objItem.orientation.equals("vertical")) {
                    //计算总高度（矩形）
                    float height = 0;
                    // The column is as wide as its widest character and as tall as the sum of each
                    // character's measured height.
                    float width = 0;
                    for (int j = 0; j < objItem.text.length(); j++) {
                        Rect rect = new Rect();
                        paint.getTextBounds(objItem.text, j, j + 1, rect);
                        height += rect.height();
                        if (rect.width() > width) {
                            width = rect.width();
                        }
                    }

                    float left = objItem.centerX - width / 2f; //左
                    float top = objItem.centerY - height / 2f; //上
                    float right = left + width; //右
                    float bottom = top + height; //下

                    //绘制背景
                    RectF rectF = new RectF(left, top, right, bottom);
                    paint.setColor(Color.parseColor(objItem.bgColor));
                    canvas.drawRect(rectF, paint);

                    float baseX = objItem.centerX;
                    // Starts at the box top. Each character is moved down by its ascent, drawn,
                    // then moved down by its descent, so the characters stack with no gap between
                    // them.
                    float baseY = objItem.centerY - height / 2f;
                    paint.setColor(Color.parseColor(objItem.textColor));
                    for (int j = 0; j < objItem.text.length(); j++) {
                        Rect rect = new Rect();
                        paint.getTextBounds(objItem.text, j, j + 1, rect);

                        baseY += Math.abs(rect.top);
                        canvas.drawText(objItem.text, j, j + 1, baseX, baseY, paint);
                        baseY += Math.abs(rect.bottom);
                    }
                }


            } else if (item instanceof Shuiyin.Image) {
                Shuiyin.Image objItem = (Shuiyin.Image) item;
                // The path is resolved inside the app's assets. If it can't be opened, IOException
                // leaves this method and reaches init's catch.
                InputStream is = mContext.getAssets().open(objItem.path);
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                is.close();
                float left = objItem.centerX - bitmap.getWidth() / 2f; //左
                float top = objItem.centerY - bitmap.getHeight() / 2f; //上
                float right = left + bitmap.getWidth(); //右
                float bottom = top + bitmap.getHeight(); //下
                // A null source rectangle means the whole image, and the destination is the same
                // size, so the image is drawn unscaled and centred on its point.
                canvas.drawBitmap(bitmap, null, new RectF(left, top, right, bottom), null);
            }
        }

        if (mainParam.isArray == 1) {
            // For example, width 100, cols 3 and margin 10 give 100*3 + 10*2 = 320; the margins
            // sit only between tiles, not around the edges.
            int width = mainParam.width * mainParam.cols + mainParam.margin * (mainParam.cols - 1);
            int height = mainParam.height * mainParam.rows + mainParam.margin * (mainParam.rows - 1);
            Bitmap finalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas finalCanvas = new Canvas(finalBitmap);
            if (mainParam.isBg == 1) {
                paint.setStyle(Paint.Style.FILL);//实心矩形
                paint.setColor(Color.parseColor(mainParam.bgColor));
                RectF rectF = new RectF(0, 0, width, height);
                finalCanvas.drawRoundRect(rectF, mainParam.bgRadius, mainParam.bgRadius, paint);//圆角背景
            }
            for (int i = 0; i < mainParam.cols; i++) {
                for (int j = 0; j < mainParam.rows; j++) {
                    // Tile column i starts at i*(width+margin), e.g. i = 2 gives 220 with the
                    // numbers above; rows use height the same way.
                    int selfWidth = (mainParam.width + mainParam.margin) * i;
                    int selfHeight = (mainParam.height + mainParam.margin) * j;
                    finalCanvas.drawBitmap(main, selfWidth, selfHeight, null);
                }
            }

            this.bitmap = finalBitmap;
        } else {
            this.bitmap = main;
        }

    }

    /**
     * isArray 1 turns on grid tiling with rows, cols and margin; isBg 1 turns on a rounded fill of
     * bgColor with radius bgRadius.
     */
    public static class MainParam {
        public int width; //宽
        public int height; //高
        public int isArray; //0或1
        public int rows; //行（个）
        public int cols; //列（个）
        public int margin; //边距

        public int isBg; //0或1
        public String bgColor; //背景（十六进制颜色值）
        public int bgRadius; //圆角
    }

    /**
     * "text" or "image" decides which subclass createItems builds; saveToJson picks the keys to
     * write by the runtime subclass.
     */
    public static class Item {
        public String type; //text或image
    }

    public static class Text extends Item {
        public int centerX; //中心点X
        public int centerY; //中心点Y
        public String text; //文本
        public int textSize; //文本大小
        public String textColor; //文本颜色（十六进制颜色值）
        public String bgColor; //背景颜色（十六进制颜色值）
        public String orientation; //文本方向 horizontal或vertical
    }

    public static class Image extends Item {
        public int centerX; //中心点X
        public int centerY; //中心点Y
        public String path; //图片路径（assets下）
    }
}
