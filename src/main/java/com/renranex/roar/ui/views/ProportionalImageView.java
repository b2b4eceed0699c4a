/*
 * ImageView that draws its bitmap clipped to a rounded rectangle. It can also paint a fill behind
 * the image and a border around it, lets each corner opt out of rounding, and measures itself
 * square. Attributes are read once in init, and the setters change the same fields later. draw
 * builds a BitmapShader whose local matrix maps the bitmap into the padded area according to the
 * scale type, then paints the rounded rectangle with it. When notRound is set, all of this is
 * skipped and plain ImageView drawing is used.
 */
package com.renranex.roar.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.draridex.hwpeiyuyin.R;

/**
 * 矩形圆角并支持自由等比缩放,显示的图片宽或者高完全占满ImageView
 */
@SuppressLint("AppCompatCustomView")
public class ProportionalImageView extends ImageView {
	/**
	 * Corner radii in pixels, used for the image, the border and the background fill alike.
	 */
	private int cornerRadiusX;
	private int cornerRadiusY;
	private boolean roundTopLeft = true;
	private boolean roundTopRight = true;
	private boolean roundBottomLeft = true;
	private boolean roundBottomRight = true;
	/**
	 * When true, draw defers entirely to ImageView, so no rounding, fill or border is applied.
	 */
	private boolean notRound = false;
	/**
	 * Stroke width in pixels; zero or less means no border is drawn.
	 */
	private int borderWidth;
	/**
	 * Stays white unless the attribute supplies a color list.
	 */
	private ColorStateList borderColor = ColorStateList.valueOf(Color.WHITE);
	private int savedCornerX;
	private int savedCornerY;
	/**
	 * 0 (fully transparent) means no background fill is painted.
	 */
	private int memeBackgroundColor = 0;


	public ProportionalImageView(Context context) {
		super(context);
		init(context, null);
	}

	public ProportionalImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ProportionalImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	/**
	 * Each attribute is read by styleable index, with the current field value as its default.
	 * Without attrs, every field keeps its initializer.
	 */
	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
			cornerRadiusX = attributes.getDimensionPixelSize(9, cornerRadiusX);
			cornerRadiusY = attributes.getDimensionPixelSize(10, cornerRadiusY);
			savedCornerX = cornerRadiusX;
			savedCornerY = cornerRadiusY;
			roundTopLeft = attributes.getBoolean(6, roundTopLeft);
			roundTopRight = attributes.getBoolean(7, roundTopRight);
			roundBottomLeft = attributes.getBoolean(4, roundBottomLeft);
			roundBottomRight = attributes.getBoolean(5, roundBottomRight);
			borderWidth = attributes.getDimensionPixelSize(2, borderWidth);
			notRound = attributes.getBoolean(3, notRound);
			// Only a color list that is actually present replaces the white default.
			ColorStateList colorStateList = attributes.getColorStateList(0);
			if (colorStateList != null) {
				borderColor = colorStateList;
			}
			memeBackgroundColor = attributes.getColor(1, 0);
			// The TypedArray goes back to the system pool here and must not be read after this.
			attributes.recycle();
		}
	}

	/**
	 * Replaces the matrix for CENTER, CENTER_CROP and CENTER_INSIDE, discarding the setRectToRect
	 * mapping. Other scale types keep the fit-center mapping. Content size is the padded area.
	 */
	private void processScaleType(Matrix matrix, int imageWidth, int imageHeight, int contentWidth, int contentHeight) {
		ScaleType currentScaleType = getScaleType();
		if (ScaleType.CENTER == currentScaleType) {
			// CENTER never scales, it only centers, and it may clip. For example, a 200x100 bitmap
			// in a 100x100 area gives dx = (int)(-49.5) = -49 and dy = 0.
			int dx = (int) ((contentWidth - imageWidth) * 0.5f + 0.5f);
			int dy = (int) ((contentHeight - imageHeight) * 0.5f + 0.5f);
			// The padding is added because the shader matrix maps into view coordinates, while dx
			// and dy are relative to the content area.
			matrix.setTranslate(dx + getPaddingLeft(), dy + getPaddingTop());
		} else if (ScaleType.CENTER_CROP == currentScaleType) {
			float scale;
			float dx = 0, dy = 0;
			// A cross-multiplied aspect comparison that avoids division. For 400x200 into 100x100,
			// 400*100 > 100*200, so scale = 0.5 and dx = (100-200)*0.5 = -50. Height fills the
			// area and the middle half of the width shows.
			if (imageWidth * contentHeight > contentWidth * imageHeight) {
				scale = (float) contentHeight / (float) imageHeight;
				dx = (contentWidth - imageWidth * scale) * 0.5f;
			} else {
				scale = (float) contentWidth / (float) imageWidth;
				dy = (contentHeight - imageHeight * scale) * 0.5f;
			}
			matrix.setScale(scale, scale);
			matrix.postTranslate((int) (dx + 0.5f) + getPaddingLeft(), (int) (dy + 0.5f) + getPaddingTop());
		} else if (ScaleType.CENTER_INSIDE == currentScaleType) {
			float scale;
			int dx;
			int dy;
			// CENTER_INSIDE never enlarges: a bitmap that already fits stays 1:1 and is only
			// centered. Otherwise the smaller ratio shrinks it until it fits whole.
			if (imageWidth <= contentWidth && imageHeight <= contentHeight) {
				scale = 1.0f;
			} else {
				scale = Math.min((float) contentWidth / (float) imageWidth, (float) contentHeight / (float) imageHeight);
			}

			dx = (int) ((contentWidth - imageWidth * scale) * 0.5f + 0.5f);
			dy = (int) ((contentHeight - imageHeight * scale) * 0.5f + 0.5f);
			matrix.setScale(scale, scale);
			matrix.postTranslate(dx + getPaddingLeft(), dy + getPaddingTop());
		}

	}

	 /**
	  * Rounds to the nearest pixel for non-negative input. For example, 2dp at density 2.75 gives
	  * (int)(5.5 + 0.5) = 6.
	  */
	 protected int dp2px(float dpValue) {
		final float scale = getContext().getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	// 高度按宽度测量，保持正方形
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}


	@Override
	public void draw(Canvas canvas) {
		// This path skips everything custom, including the border and the background fill.
		if (notRound) {
			super.draw(canvas);
			return;
		}
		Drawable drawable = getDrawable();
		// A null drawable fails instanceof too, so any non-bitmap or missing drawable draws
		// nothing at all, not even the fill or border.
		if (!(drawable instanceof BitmapDrawable)) {
			return;
		}
		BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
		if(bitmapDrawable == null) {
			bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.default_room_cover);
		}
		// A BitmapDrawable that holds no bitmap also draws nothing.
		if(bitmapDrawable != null && bitmapDrawable.getBitmap() == null){
			return;
		}
		// CLAMP repeats edge pixels beyond the bitmap. Where the mapped image does not cover the
		// rounded rectangle, as with FIT_CENTER on a different aspect, edge colours are smeared
		// instead of left empty.
		Shader mShader = new BitmapShader(bitmapDrawable.getBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

		int width = getWidth();
		int height = getHeight();

		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		int paddingTop = getPaddingTop();
		int paddingBottom = getPaddingBottom();

		// The padded content area is where the image is placed and where its rounded rectangle is
		// drawn.
		RectF mRectFdst = new RectF(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom);
		int dbmWidth = bitmapDrawable.getBitmap().getWidth();
		int dbmHeight = bitmapDrawable.getBitmap().getHeight();
		RectF mRectFsrc = new RectF(0, 0, dbmWidth, dbmHeight);

		// The fill covers the whole view, padding included, with the same radii. It is painted
		// first so the image sits on top.
		if(memeBackgroundColor != 0){
			Paint bgPaint = new Paint();
			bgPaint.setColor(memeBackgroundColor);
			canvas.drawRoundRect(new RectF(0, 0, width, height),cornerRadiusX,cornerRadiusY, bgPaint);
		}
		Matrix matrix = new Matrix();
		// This is the starting mapping for every scale type without its own case. For example,
		// 400x200 into 100x100 gives scale 0.25 and a 100x50 image with 25px margins above and
		// below.
		matrix.setRectToRect(mRectFsrc, mRectFdst, Matrix.ScaleToFit.CENTER);
		processScaleType(matrix, dbmWidth, dbmHeight, width - paddingLeft - paddingRight, height - paddingTop - paddingBottom);
		// The matrix decides where bitmap pixels land, while the rounded rectangle only decides
		// which pixels get painted.
		mShader.setLocalMatrix(matrix);

		Paint mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setShader(mShader);
		canvas.drawRoundRect(mRectFdst,cornerRadiusX,cornerRadiusY , mPaint);
		if (borderWidth > 0) {
			Paint borderPaint = new Paint();
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setAntiAlias(true);
			// -1 is opaque white as an ARGB int, used when no state in the list matches the
			// current drawable state.
			int borderColorInt = borderColor.getColorForState(getDrawableState(), -1);
			borderPaint.setColor(borderColorInt);
			borderPaint.setStrokeWidth(borderWidth);

			RectF borderRect = new RectF(0, 0, width, height);
			// Strokes are centered on the path, so insetting by half the width keeps the whole
			// stroke inside the view. Integer division drops the half pixel, so a width of 3
			// insets by 1.
			borderRect.inset(borderWidth / 2, borderWidth / 2);
			canvas.drawRoundRect(borderRect, cornerRadiusX, cornerRadiusY, borderPaint);
		}

		// An unrounded corner is squared off by repainting that quarter of the view with the image
		// paint. The quarters are measured from the view bounds rather than the padded area, and
		// since they are drawn after the border, they paint over it there.
		if(!roundTopLeft){
			canvas.drawRect(new Rect(0, 0, width/2, height/2), mPaint);
		}
		if(!roundTopRight){
			canvas.drawRect(new Rect(width/2, 0, width, height/2), mPaint);
		}
		if(!roundBottomLeft){
			canvas.drawRect(new Rect(0, height/2, width/2, height), mPaint);
		}
		if(!roundBottomRight){
			canvas.drawRect(new Rect(width/2, height/2, width, height), mPaint);
		}
	}
	public void setBorderColor(ColorStateList borderColor) {
		this.borderColor = borderColor;
		invalidate();
	}
	public void setBorderWidth(int borderWidth) {
		// Takes dp, unlike setCornerRadius, and converts with dp2px: 2 becomes 6 at density 3.
		this.borderWidth = dp2px(borderWidth);
		invalidate();
	}
	/**
	 * Takes pixels.
	 */
	public void setCornerRadius(int cornerXRadius,int cornerYRadius) {
		this.cornerRadiusX = cornerXRadius;
		this.cornerRadiusY = cornerYRadius;
		this.savedCornerX = cornerRadiusX;
		this.savedCornerY = cornerRadiusY;
		invalidate();
	}

	public void setMemeBackgroundColor(int memeBackgroundColor) {
		// This setter requests no redraw, so the new color shows on the next draw triggered by
		// something else.
		this.memeBackgroundColor = memeBackgroundColor;
	}

	public void setNotRound(boolean notRound) {
		this.notRound = notRound;
		invalidate();
	}

	/**
	 * Passing false for a corner makes draw square it off; all four corners start as true.
	 */
	public void setRoundRadius(boolean roundTopLeft, boolean roundTopRight, boolean roundBottomLeft, boolean roundBottomRight) {
		this.roundTopLeft = roundTopLeft;
		this.roundTopRight = roundTopRight;
		this.roundBottomLeft = roundBottomLeft;
		this.roundBottomRight = roundBottomRight;
		invalidate();
	}
}
