/*
 * Builds a tree of UI entities from a JSON description, keeps a layout bound grown from child
 * bounds, and can clip drawing to a fraction of that bound. initWithJson applies position, name
 * and frame fields through setUIProperties. It then creates a child view for each known "type",
 * and each attachChild grows bound through measureBound. After that it calls viewLoaded and starts
 * any "action". Colour and saturation pass down the tree, key events go from the topmost child
 * down, gotoFrame shows children by frame range, and destroy tears the tree down from the children
 * up.
 */
package cn.bravelin.engine.ui;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.view.KeyEvent;

import cn.bravelin.engine.App;
import cn.bravelin.engine.OnTouchListener;
import cn.bravelin.engine.action.UtilAction;
import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.utils.Bug;
import cn.bravelin.engine.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UIView extends Entity implements OnTouchListener {

    //动画序列帧起始帧
    public int frameIndex = 0;
    //动画序列帧持续帧数
    public int totalFrame = 0;
    //当前进度
    public int currentFrame = 0;
    //view类名
    public String clazz;
    //附加数据
    public Object userData;
    //view的实例名字
    public String name;

    /**
     * Clip region as fractions of the view's width and height. When it is null, onManagedDraw
     * draws without a scissor. UIProgress sets it to 0,0,1,1 and then moves right or bottom.
     */
    protected Bound clipRect;
    /**
     * Last value given to setSaturation, starting at 1. In this class it is only stored and
     * returned.
     */
    private float mSaturation = 1f;
    /**
     * Layout extent in local coordinates. It grows in measureBound each time a UIView child is
     * attached and is never shrunk on detach. getWidth and getHeight derive from it, and destroy
     * sets it to null.
     */
    protected Bound bound;

    /**
     * Every view starts with its own Bound, so measureBound and getWidth have an object to read
     * before any child is attached.
     */
    public UIView(){
        bound=new Bound();
    }


    /**
     * 解析ui
     *
     * @param jsonPath ui的json文件
     * @param uiPath   ui文件的所在路径
     */
    public void initWithJson(String jsonPath , String uiPath) {
        // No class dictionary and no action callback, so every Container child becomes a plain
        // UIView.
        initWithJson( jsonPath,uiPath,null,null );
    }
    /**
     * 解析ui
     *
     * @param jsonPath ui的json文件
     * @param uiPath   ui文件的所在路径
     * @param classDict 定义该ui文件中一些特殊的类，这些类需要单独处理一些特殊需求
     */
    public void initWithJson(String jsonPath , String uiPath , HashMap<String,Class<?>> classDict) {
        initWithJson( jsonPath,uiPath,classDict,null );
    }
    /**
     * 解析ui
     *
     * @param jsonPath  ui的json文件
     * @param uiPath    ui文件的所在路径
     * @param classDict 定义该ui文件中一些特殊的类，这些类需要单独处理一些特殊需求
     * @param callback  传给节点action的回调
     */
    public void initWithJson(
            String jsonPath
            , String uiPath
            , HashMap<String,Class<?>> classDict
            , final UtilAction.IHandler callback) {
        try {
            // The asset under jsonPath must be a JSONObject holding one node per uiPath key. A
            // missing key throws JSONException, which is logged and leaves this view untouched.
            JSONObject json = (JSONObject)AssetPool.getAsset(jsonPath);
            json = json.getJSONObject(uiPath);
            initWithJson( json, classDict,callback );
        } catch (JSONException ex) {
            Bug.e("UIView::initWithJson>>"+uiPath + " error: " + ex);
        }
    }



    public void initWithJson( JSONObject xui,HashMap<String,Class<?>> classDict ) {
        // No action callback is passed down from here.
        initWithJson( xui,classDict,null );
    }

    /**
     * 解析ui
     *
     * @param xui       ui文件生成的节点
     * @param classDict view class dictionary
     * @param callback  传给节点action的回调
     */
    public void initWithJson(JSONObject xui,HashMap<String,Class<?>> classDict,final UtilAction.IHandler callback) {
        // Applied first, so this view's own fields are in place before viewLoaded and the action
        // run.
        setUIProperties(this, xui);
        try {
            // getJSONArray throws when the key is missing, so a node without a children array also
            // skips viewLoaded and any action.
            JSONArray children = xui.getJSONArray("children");
            if ( children != null ){
                int childrenLen = children.length();
                for (int i = 0; i < childrenLen; i += 1) {
                    JSONObject childJson = children.getJSONObject(i);
                    String childType = childJson.getString("type");
                    // Each child is fully initialised before attachChild, so measureBound reads
                    // its final x, y and bound. Types not listed here are skipped without any log.
                    if (childType.equals("Image")) {
                        UIImage image = new UIImage();
                        image.initWithJson( childJson );
                        attachChild(image);
                    } else if (childType.equals("Button")) {
                        UIButton button = new UIButton();
                        // Buttons receive classDict but not the callback.
                        button.initWithJson( childJson, classDict );
                        attachChild( button );
                    } else if (childType.equals("Text")) {
                        UILabel label = new UILabel();
                        label.initWithJson( childJson );
                        attachChild( label );
                    } else if (childType.equals("UIProgress")) {
                        UIProgress progress = new UIProgress();
                        progress.initWithJson( childJson );
                        attachChild( progress );
                    } else if (childType.equals("UIList")) {
                        UIList list = new UIList();
                        list.initWithJson( childJson );
                        attachChild( list );
                    } else if (childType.equals("UILoader")) {
                        UILoader loader = new UILoader();
                        loader.initWithJson( childJson );
                        attachChild( loader );
                    } else if (childType.equals("UIPlaceHolder")) {
                        UIPlaceHolder holder = new UIPlaceHolder();
                        holder.initWithJson( childJson );
                        attachChild( holder );
                    } else if (childType.equals("UIParticleSystem")) {
                        UIParticleSystem particleSystem = new UIParticleSystem();
                        particleSystem.initWithJson( childJson );
                        attachChild( particleSystem );
                    } else if (childType.equals("UIMovieClip")||childType.equals("MovieClip")) {
                        UIMovieClip clip = new UIMovieClip();
                        clip.initWithJson( childJson );
                        attachChild( clip );
                    } else if (childType.equals("Container")) {
                        // The class name selects a UIView subclass from classDict. Without a
                        // match, the child becomes a plain UIView.
                        String className = childJson.optString("class");
                        //如果定义了类名
                        if (classDict != null && classDict.containsKey(className)){
                            Class<?> cls = classDict.get(className);
                            try{
                                UIView uiView;
                                // newInstance needs an accessible no-argument constructor. If it
                                // fails, the error is logged, this child is left out, and the
                                // remaining children still load.
                                uiView = (UIView)cls.newInstance();
                                // Containers are the only children that receive both classDict and
                                // the callback, so nested containers keep the same class mapping
                                // and action callback.
                                uiView.initWithJson( childJson, classDict,callback );
                                attachChild( uiView );
                            }catch( InstantiationException ex ){
                                Bug.e("UIView::initWithJson>>InstantiationException: "+ex);
                            }catch( IllegalAccessException ex ){
                                Bug.e("UIView::initWithJson>>InstantiationException: "+ex);
                            }
                        }else{
                            UIView view = new UIView();
                            view.initWithJson( childJson, classDict,callback );
                            attachChild( view );
                        }
                    }
                }
            }
            // Runs after all children are attached, so an override can already look them up with
            // getChildByName.
            viewLoaded();
            if (xui.has("action")) {
                // The same callback reaches the action of this node and of every nested container.
                UtilAction.runAction(this, xui.getJSONObject("action"),callback);
            }
        } catch (JSONException ex) {
            Bug.e("UIView::initWithJson>>"+ex);
        }
    }

    /**
     * 设置自己和所有子节点的颜色
     */
    @Override
    public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
        super.setColor(pRed, pGreen, pBlue, pAlpha);
        // Each direct child is recoloured. UIView children repeat this in their own override, so
        // the colour reaches the whole subtree.
        if (mChildren != null){
            final int childCount = mChildren.size();
            for (int i = 0; i < childCount; i += 1) {
                final IEntity entity = mChildren.get(i);
                entity.setColor( pRed, pGreen, pBlue, pAlpha );
            }
        }
    }

    /**
     * 设置自己和所有子节点的颜色
     */
    @Override
    public void setColor(Color pColor) {
        // Same propagation as the float overload.
        super.setColor(pColor);
        if (mChildren != null){
            final int childCount = mChildren.size();
            for (int i = 0; i < childCount; i += 1) {
                final IEntity entity = mChildren.get(i);
                entity.setColor(pColor);
            }
        }
    }

    /**
     * 设置所有非Rectangle子节点的透明度
     */
    @Override
    public void setAlpha(float pAlpha) {
        // Only children change: this entity's own alpha is not set, and Rectangle children keep
        // theirs. UIView children apply the same rule to their own children.
        if (mChildren != null){
            final int childCount = mChildren.size();
            IEntity entity;
            for (int i = 0; i < childCount; i += 1) {
                entity = mChildren.get(i);
                if (!(entity instanceof Rectangle)){
                    entity.setAlpha(pAlpha);
                }
            }
        }
    }

    /**
     * 饱和度
     * @return  0-1
     */
    public float getSaturation(){
        return mSaturation;
    }

    /**
     * 设置自己和所有UIView子节点的饱和度
     * @param pSaturation   0-1
     */
    public void setSaturation( float pSaturation ){
        // Stored here and passed down recursively to UIView children only; other entities are not
        // affected.
        mSaturation = pSaturation;
        if (mChildren != null){
            final int childCount = mChildren.size();
            IEntity entity;
            for (int i = 0; i < childCount; i += 1) {
                entity = mChildren.get(i);
                if (entity instanceof UIView){
                    ((UIView)entity).setSaturation(pSaturation);
                }
            }
        }
    }

    /**
     * 增加一个child，布局边界处理
     * @param pEntity child
     */
    @Override
    public void attachChild( IEntity pEntity ){
        super.attachChild(pEntity);
        // The bound is grown from the child's position at attach time; moving the child later does
        // not update bound.
        measureBound(pEntity);
    }

    /**
     * 增加一个child，布局边界处理
     * @param index     指定索引
     * @param pEntity   child
     */
    @Override
    public void attachChild( int index, IEntity pEntity ){
        super.attachChild(index,pEntity);
        // Same bound growth as the other overload; the index only affects the child's place in the
        // list.
        measureBound(pEntity);
    }

    /**
     * 根据索引交换两个child的位置
     * @param indexA 索引号
     * @param indexB 索引号
     */
   public void swapChild( int indexA, int indexB ){
       // Only list positions change: there is no bound update and no reattach. Out-of-range
       // indices throw from the list.
       IEntity entityA = mChildren.get(indexA);
       IEntity entityB = mChildren.get(indexB);
       mChildren.set(indexA,entityB);
       mChildren.set(indexB,entityA);
   }

    /**
     * 交换2个child的位置
     * @param entityA IEntity
     * @param entityB IEntity
     */
    public void swapChild( IEntity entityA, IEntity entityB ){
        // Both entities must be children of this view; otherwise indexOf returns -1 and set then
        // throws.
        int indexA = mChildren.indexOf(entityA);
        int indexB = mChildren.indexOf(entityB);
        mChildren.set(indexA,entityB);
        mChildren.set(indexB,entityA);
    }


    /**
     * 设置目标对象的zOrder
     * @param index     索引号
     * @param entity    IEntity
     */
    public void setChildIndex( int index, IEntity entity ){
        // The index applies to the list after removal. For example, with children A, B, C,
        // setChildIndex(2, A) gives B, C, A.
        mChildren.remove(entity);
        mChildren.add( index, entity );
    }


    // 用子UIView的边界扩展自己的边界
    private void measureBound( IEntity pEntity ){
        // Non-UIView children do not affect the bound, and scale and rotation are not taken into
        // account. Child edges are shifted by the child's position. For example, a child with
        // right 50 at x 100 raises a parent right of 80 to 150.
        if ( pEntity instanceof UIView ){
            Bound _bound = ((UIView)pEntity).getBound();
            float px=pEntity.getX();
            float py=pEntity.getY();
            if ( _bound.left+px<bound.left ){
                bound.left=_bound.left+px;
            }
            if ( _bound.right+px>bound.right ){
                bound.right=_bound.right+px;
            }
            
            if ( _bound.top+py<bound.top ){
                bound.top=_bound.top+py;
            }
            if ( _bound.bottom+py>bound.bottom ){
                bound.bottom=_bound.bottom+py;
            }
        }
    }


    /**
     * 获取父节点树中位于__hubLayer/__windowLayer/__promoteLayer之下的最顶节点
     *
     * @return root，没有父节点时为null
     */
    public UIView getRootUiView(List<UIView> tree) {
        // Walks up the parent chain, adding each visited view to tree, starting with this one. It
        // stops at a parent that is not a UIView or is one of the three named layers, and returns
        // the last view below it. A view with no parent returns null and adds nothing. Example: V
        // under container C under __windowLayer returns C and leaves tree as [V, C].
        UIView r =this;
        IEntity p = this.getParent();

        if(p!=null){
            tree.add(this);
            if(p instanceof UIView){
                String pName = ((UIView)p).name;
                // A parent with no name is always climbed past.
                if(pName==null || !pName.equals("__hubLayer") && !pName.equals("__windowLayer") && !pName.equals("__promoteLayer")){
                    r = ((UIView) p).getRootUiView(tree);
                }
            }
        }else{
            r = null;
        }
        return r;
    }

    /**
     * Hook called by initWithJson after the children are attached and before the node's action
     * runs; empty by default.
     */
    public void viewLoaded(){}




    /**
     * 设置x,y,name,class
     *
     * @param entity  UI的实体
     * @param jsonObj ui的json
     */
    public void setUIProperties( Entity entity, JSONObject jsonObj ) {
        // A null node changes nothing.
        if (jsonObj != null) {
            try {
                // x, y and name are required. A missing one throws, is logged, and leaves every
                // later field at its previous value.
                entity.setX((float) jsonObj.getDouble("x"));
                entity.setY((float) jsonObj.getDouble("y"));
                if ( entity instanceof UIView){
                    UIView baseEntity = ( UIView )entity;
                    baseEntity.name = jsonObj.getString("name");
                    baseEntity.clazz = jsonObj.has("class") ? jsonObj.getString("class") : "";
                    baseEntity.frameIndex = jsonObj.has("frameIndex") ? jsonObj.getInt("frameIndex") : 0;
                    // frameDuration takes precedence over totalFrames. With neither, the duration
                    // is 0, which gotoFrame treats as 1.
                    baseEntity.totalFrame = jsonObj.has("frameDuration") ? jsonObj.getInt("frameDuration") : jsonObj.has("totalFrames") ? jsonObj.getInt("totalFrames") : 0;
                    // scale is applied before scaleX and scaleY, so an axis-specific value
                    // overrides the uniform one.
                    if (jsonObj.has("scale")){
                        baseEntity.setScale((float)jsonObj.getDouble("scale"));
                    }
                    if (jsonObj.has("scaleX")){
                        baseEntity.setScaleX((float)jsonObj.getDouble("scaleX"));
                    }
                    if (jsonObj.has("scaleY")){
                        baseEntity.setScaleY((float)jsonObj.getDouble("scaleY"));
                    }
                    if (jsonObj.has("rotation")){
                        baseEntity.setRotation((float)jsonObj.getDouble("rotation"));
                    }
                }
            } catch (JSONException ex) {
                Bug.e("UIView::setUIProperties>>"+ex);
            }
       
        }
    }



    /**
     * @param p_name p_name
     * @return UIVew
     */
    public UIView getChildByName(String p_name) {
        // Only direct children are searched, and the first match in child order wins; returns null
        // when none matches.
        int size = mChildren.size();
        for (int i = 0; i < size; i += 1) {
            IEntity entity = mChildren.get(i);
            if (entity instanceof UIView){
                if (((UIView)entity).name!=null && ((UIView)entity).name.equals(p_name)) {
                    return (UIView) entity;
                }
            }
        }
        return null;
    }

    /**
     * 获取名字相同的多个子控件
     *
     * @param p_name p_name
     * @return ArrayList<UIVew>
     */
    public ArrayList<UIView> getChildrenByName(String p_name) {
        // Searches direct children only, in child order, and returns an empty list when nothing
        // matches.
        ArrayList<UIView> temp = new ArrayList<UIView>();
        for (int i = 0, size = mChildren.size(); i < size; i += 1) {
            IEntity entity = mChildren.get(i);
            if (entity instanceof UIView){
                UIView _entity = (UIView)entity;
                if (_entity.name != null && _entity.name.equals(p_name)) {
                    temp.add(_entity);
                }
            }
        }
        return temp;
    }

    /**
     * Matches any direct child whose name contains p_name. For example, "item" matches both
     * "item1" and "bigitem".
     */
    public ArrayList<UIView> getChildrenByNameIndexOf(String p_name) {
        ArrayList<UIView> temp = new ArrayList<UIView>();
        int size = mChildren.size();
        for (int i = 0; i < size; i += 1) {
            IEntity entity = mChildren.get(i);
            if ( entity instanceof UIView ){
                if (((UIView)entity).name != null && ((UIView)entity).name.indexOf(p_name) > -1) {
                    temp.add((UIView)entity);
                }
            }
        }
        return temp;
    }

    /**
     * 清理掉所有child和自己
     */
    public void destroy(){
        // The isDisposed check makes a second call do nothing. Children are destroyed first, then
        // references are dropped, and the entity stops updating, leaves its parent and disposes.
        // finalize declares Throwable, hence the broad catch.
        if (!isDisposed()){
            destroyChildren();
            bound = null;
            clipRect = null;
            userData = null;
            try {
                this.setIgnoreUpdate(true);
                this.detachSelf();
                this.dispose();
                this.finalize();
            }catch( Throwable ex){
                Bug.e("UIView::destory>>"+ex);
            }
        }
    }

    /**
     * 清理掉所有child
     */
    public void destroyChildren(){
        if (mChildren != null){
            final int childCount = mChildren.size();
            // Iterating from the end keeps the indices of unvisited children valid while
            // detachChild shrinks the list. UIView children are then destroyed recursively; other
            // entities are only detached.
            for (int i = childCount - 1; i >= 0; i -= 1) {
                IEntity entity = mChildren.get(i);
                entity.setIgnoreUpdate(true);
                this.detachChild(entity);
                if ( entity instanceof UIView ){
                    ((UIView)entity).destroy();
                }
            }
        }
    }

    /**
     * 根据帧号，显示该帧对应的child
     * @param p_frameIndex  int
     */
    public void gotoFrame( int p_frameIndex ) {
        // A UIView child is visible for frames frameIndex through frameIndex + totalFrame - 1. A
        // start of 0 or less counts as 0, and a duration below 1 counts as 1. Example: frameIndex
        // 3 with totalFrame 2 shows the child at frames 3 and 4 only. Other entities keep their
        // visibility.
        int size = mChildren.size();
        for (int i = 0; i < size; i += 1) {
            IEntity entity = mChildren.get(i);
            if (entity instanceof UIView ){
                UIView iEntity = (UIView)entity;
                int l_frame=0;
                if ( iEntity.frameIndex>0 ){
                    l_frame=iEntity.frameIndex;
                }
                int l_duration=1;
                if ( iEntity.totalFrame>0 ){
                    l_duration=iEntity.totalFrame;
                }
                iEntity.setVisible( l_frame<=p_frameIndex &&  l_frame+l_duration>p_frameIndex  );
            }
        }
        currentFrame = p_frameIndex;
    }



    /**
     * 从最上层的子UIView开始传递按键事件，任一子节点返回false时停止传递
     *
     * @param keyCode key code
     * @param event   KeyEvent
     * @return key result
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The last child is drawn on top, so it gets the key first. A false from any UIView child
        // stops the walk and is returned. With no children, or none returning false, the result is
        // true.
        if (mChildren != null) {
            final int size = mChildren.size();
            for(int i = size - 1; i >= 0; i--) {
                IEntity entity = mChildren.get(i);
                if ( entity instanceof UIView ){
                    if (!((UIView)entity).onKeyDown(keyCode,event)){
                        return false;
                    }
                }
            }
        }
        return true;
    }


    /**
     * 回调，供子类重写
     *
     * @param target UIView
     */
    public void callback(UIView target) {
    }

    /**
     * UIButton的点击监听，供子类重写
     *
     * @param pButton           UIButton
     * @param pSceneTouchEvent  TouchEvent
     */
    @Override
    public void onClick( UIButton pButton, TouchEvent pSceneTouchEvent ) {
    }
    /**
     * 获取边界
     *
     * @return 边界
     */
    public Bound getBound() {
        // Returns the live Bound rather than a copy, so a caller's edits change this view's width
        // and height.
        return bound;
    }

    public float getWidth(){
        // Width spans bound, so it reflects only attached UIView children and never shrinks after
        // a detach.
        return bound.right - bound.left;
    }

    public float getHeight(){
        return bound.bottom - bound.top;
    }

    @Override
    protected void onManagedDraw(GLState pGLState, Camera pCamera) {
        // Without a clip rectangle, drawing is not clipped.
        if( clipRect == null ){
            super.onManagedDraw(pGLState, pCamera);
        }else{
            // g is this view's origin in scene coordinates, as given by DisplayUtil.localToGlobal.
            PointF g = DisplayUtil.localToGlobal(this);
            // The scissor is set before super draws, so this view and its whole subtree are
            // clipped. It is switched off afterwards so that later entities draw normally.
            pGLState.enableScissorTest();
            App app=App.getInstance();
            float ratio=app.getScreenRatio();
            float w = getWidth();
            float h = getHeight();
            // glScissor takes window pixels from the bottom-left, so y is flipped against camera
            // height and all values scale by the screen ratio. Example: ratio 1, camera height
            // 800, g.y 100, h 200, bottom 1 gives y = 500.
            float x = ratio*(clipRect.left * w + g.x);
            float y = ratio*(app.getCameraHeight() - (clipRect.bottom * h + g.y));
            // Width and height scale by right and bottom alone, which equal the visible fractions
            // while left and top stay at 0, as in UIProgress. Example: w 200, right 0.25 and ratio
            // 1 give 50 pixels.
            float width = ratio * w * clipRect.right;
            float height = ratio * h * clipRect.bottom;
            GLES20.glScissor(Math.round(x), Math.round(y),Math.round(width),Math.round(height));
            super.onManagedDraw(pGLState, pCamera);
            pGLState.disableScissorTest();
        }
    }
}
