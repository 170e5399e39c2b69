/*
 * Draws one page's thumbnail tile in a finder grid and keeps it in step with a StrokeSession.
 * Setting a session, or resizing to a positive size, calls loadThumbnail. That method first
 * decodes any cached PNG for this page and pixel size. When the session needs saving it then wipes
 * the page's cache directory, and when no file is left it starts a stroke load that reports
 * through thumbnailCallback. onDraw paints a fill whose color follows the selection, then the
 * bitmap if any, then a border, all clipped to a 3-pixel inset.
 */
package com.galvivel.app.mivinix.finder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.mivinix.editor.EditorColors;
import app.db.item.PageEntity;
import app.db.item.PageItem;
import app.finder.LoadStrokesTask;
import app.finder.LoadedStrokesCallback;
import app.finder.StrokeListener;
import app.finder.StrokeSession;
import app.finder.StrokeThumbnailRenderer;
import app.finder.ThumbnailListener;
import app.mivinix.db.CommandRepositoryImpl;
import app.mivinix.db.PageRepository;
import app.theme.ThemeColors;
import app.pagecache.entry.CacheEntry;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

public final class PageItemView extends View implements ThumbnailListener {

	public static final int strokeColor = ThemeColors.primaryBlueAlias;

	public final Paint strokePaint = new Paint();
	public final Paint borderPaint = new Paint();
	public final Paint fillPaint = new Paint();

	/**
	 * Built once per view around this view and handed to both stroke loaders in loadThumbnail. It
	 * takes a String and a HashMap of CacheEntry.
	 */
	public final Function2<String, HashMap<String, CacheEntry>, Unit> thumbnailCallback;
	/**
	 * Reused by every onDraw for the clip, fill and border, so drawing allocates no rect.
	 */
	public final RectF rect;
	/**
	 * Null until a cached file is decoded or assignBitmap sets it; setItemModel clears it on a
	 * page change, and onDraw then shows only the fill and the border.
	 */
	public Bitmap thumbnailBitmap;

	/**
	 * Code-only constructor; its paint setup repeats the one in the XML constructor below, so a
	 * paint change must be made in both.
	 */
	public PageItemView(Context context) {
		super(context);

		strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setAntiAlias(true);

		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setAntiAlias(true);

        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(Color.BLACK);
        this.borderPaint.setAntiAlias(true);

		thumbnailCallback = new StrokeThumbnailRenderer(this);

        this.rect = new RectF();
	}

	/**
	 * Read by onSizeChanged and setCancelThumbnailBuilding; replaced only through setItemModel so
	 * the reload check runs.
	 */
	public StrokeSession itemModel;
	public boolean itemSelected;
	/**
	 * Only the setter acts on it: setting true marks the current session finished.
	 */
	public boolean cancelThumbnailBuilding;

	public PageItemView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setAntiAlias(true);

		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setAntiAlias(true);

        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(Color.BLACK);
        this.borderPaint.setAntiAlias(true);

		thumbnailCallback = new StrokeThumbnailRenderer(this);

        this.rect = new RectF();
	}

	/**
	 * w and h choose the cache file, e.g. 300 by 212 reads cacheDir/pageUuid/300_212.png. Both
	 * existence checks end in the same decode, so an existing file is always shown first, whatever
	 * saveNeeded says.
	 */
	public final void loadThumbnail(StrokeSession session, int w, int h) {

		final Pair<File, String> filePathPair = thumbnailPath(session.pageUuid, w, h);
		final File dirFile = filePathPair.getFirst();
		final File thumbnailFile = new File(dirFile, filePathPair.getSecond());

		final boolean saveNeeded = session.isSaveNeeded();

		if (saveNeeded && thumbnailFile.exists()) {
			assignBitmap(this, BitmapFactory.decodeFile(thumbnailFile.getAbsolutePath()));
			invalidate();
		}

		if (!saveNeeded && thumbnailFile.exists()) {
			assignBitmap(this, BitmapFactory.decodeFile(thumbnailFile.getAbsolutePath()));
			invalidate();
		}

		// remove the cached thumbnails of this page
		if (saveNeeded && dirFile.exists()) {
			// Bottom-up order deletes children before their directory, so each directory is empty
			// when its own delete runs; the walk also removes dirFile, hence the mkdir.
			// thumbnailFile lies inside dirFile, so it is gone afterwards and the rebuild branch
			// below runs.
			FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
			Iterator<File> it = (new FileTreeWalk(dirFile, direction)).iterator();

			boolean allDeleted;
			for (allDeleted = true; it.hasNext(); ) {
				File child = it.next();
				boolean result = child.delete();
				// A file that is already absent counts as deleted.
				result = result || !child.exists();
				allDeleted = result && allDeleted;
			}

			dirFile.mkdir();
		}

		if (!thumbnailFile.exists()) {
			// With a pending save, the page row gets countCommands as its modified date and is
			// saved before strokes load through strokeLoader; otherwise a LoadStrokesTask reads
			// them through pageManager.
			if (session.isSaveNeeded()) {
				PageItem item = ((PageRepository) session.pageManager).findPage(session.pageUuid);
				if (item != null) {
					long latestTime = ((CommandRepositoryImpl) session.commandRepository).countCommands(session.pageUuid);
					PageEntity entity = (PageEntity) item;
					entity.setModifiedDate(latestTime);
					((PageRepository) session.pageManager).savePage(entity);
					// Cleared only when findPage found the row; if it returns null, strokes still
					// load but the flag stays set.
					session.needsSave = false;
				}
				session.strokeLoader.loadPage(session.pageUuid, session.commands, new StrokeListener(session, thumbnailCallback));
			} else {
				new LoadStrokesTask(session.pageUuid, session.pageManager, new LoadedStrokesCallback(session, thumbnailCallback)).execute(new Void[0]);
			}
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// setItemSelected invalidates, so a selection change repaints with the other fill color.
		fillPaint.setColor(this.itemSelected ? EditorColors.noColor : EditorColors.fillColor);

		int w = this.getWidth();
		int h = this.getHeight();

		// A 3-pixel inset on every side, e.g. a 100 by 70 view gives rect (3, 3, 97, 67).
		float left = 3.0F;
		float top = left;
		float right = w - 3.0F;
		float bottom = h - 3.0F;

		rect.set(left, top, right, bottom);

		canvas.save();
		// The bitmap is drawn unscaled at the view origin, so this clip is what keeps it inside
		// the inset.
		canvas.clipRect(rect);

		canvas.drawRect(rect, fillPaint);

		if (thumbnailBitmap != null) {
			canvas.drawBitmap(thumbnailBitmap, 0.0F, 0.0F, strokePaint);
		}

		canvas.drawRect(rect, borderPaint);

		// Undoes the clip so later drawing on this canvas is not limited to rect.
		canvas.restore();
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Each change to a positive size loads or builds the thumbnail for that size, which has
		// its own cache file.
		if (w > 0 && h > 0) {
			StrokeSession session = this.itemModel;
			if (session != null) {
				loadThumbnail(session, w, h);
			}
		}

	}

	public boolean getCancelThumbnailBuilding() {
		return cancelThumbnailBuilding;
	}

	public void setCancelThumbnailBuilding(boolean value) {
		cancelThumbnailBuilding = value;
		if (cancelThumbnailBuilding) {
			StrokeSession session = itemModel;
			if (session != null) {
				session.setFinished(true);
			}
		}
	}

	public final StrokeSession getItemModel() {
		return itemModel;
	}

	public final void setItemModel(StrokeSession model) {
		// A reload is skipped only when an old session exists and its pageUuid equals the new one;
		// Intrinsics.areEqual treats two nulls as equal.
		StrokeSession prev = itemModel;
		boolean needsReloading;
		
		if (prev != null && Intrinsics.areEqual(prev != null ? prev.pageUuid : null,
				model != null ? model.pageUuid : null)) {
			needsReloading = false;
		} else {
			needsReloading = true;
		}

		boolean samePage = itemModel != null && !needsReloading;
		itemModel = model;
		if (!samePage) {

			// Cleared before loading so the old page's image is not drawn for the new session.
			thumbnailBitmap = null;
			StrokeSession session = itemModel;
			if (session != null) {
				// Without a size yet, onSizeChanged does the load later.
				if (getWidth() > 0 && getHeight() > 0) {
					loadThumbnail(session, getWidth(), getHeight());
				}
			}
		}
	}

	public final boolean getItemSelected() {
		return itemSelected;
	}

	public final void setItemSelected(boolean selected) {
		itemSelected = selected;
		invalidate();
	}

	/**
	 * Static access to the bitmap field; it does not invalidate, so callers must, as loadThumbnail
	 * does.
	 */
	public static final void assignBitmap(PageItemView view, Bitmap bitmap) {
		view.thumbnailBitmap = bitmap;
	}

	public static final Pair thumbnailPathOf(PageItemView view, String pageUuid, int widthPx, int heightPx) {
		return view.thumbnailPath(pageUuid, widthPx, heightPx);
	}

	/**
	 * Creates cacheDir/pageUuid if missing, so even a path lookup makes the directory.
	 */
	public final Pair<File, String> thumbnailPath(String pageUuid, int widthPx, int heightPx) {
        Context context = getContext();
		File dir = new File(context.getCacheDir(), pageUuid);
		if (!dir.exists()) {
			dir.mkdir();
		}

		// e.g. 320 and 226 give 320_226.png.
		final String fileName = "" + widthPx + "_" + heightPx + ".png";

		return new Pair<>(dir, fileName);
	}

	// without an exact height, the height follows the width at the landscape paper ratio
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int modeW = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int modeH = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);


		int width;
        int height;

        switch (modeW) {
			case MeasureSpec.EXACTLY:
                width = widthSize;
                break;

            case MeasureSpec.AT_MOST:
                // At most 100 px, less when the parent allows less.
                width = Math.min(100, widthSize);
                break;

			default:
				// UNSPECIFIED falls back to 100 px.
				width = 100;
		}

		// e.g. 100 px wide gives (int) 70.70707 = 70.
		height = (int)(width * 0.7070707f);

		switch(modeH) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                // Only shrinks; the ratio height stays when it fits.
                height = Math.min(height, heightSize);
                break;
            default:
                break;
		}

        setMeasuredDimension(width, height);
	}

	/**
	 * Holds no members; the constructor ignores its marker, and the one instance below passes
	 * null.
	 */
	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
		}
	}

	@Deprecated
	public static final Companion Companion = new Companion(null);
}
