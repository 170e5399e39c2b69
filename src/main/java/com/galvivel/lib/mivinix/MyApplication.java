/*
 * An Application that supplies an AppParams object, built lazily through a ContextProvider
 * wrapping this application. The static block builds the Kotlin property reference for that
 * delegated property.
 */
package com.galvivel.lib.mivinix;

import android.app.Application;

import app.stroke.filter.AppParams;
import app.canvas.ContextProvider;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class  MyApplication extends Application {

   public final Lazy appParamsLazy;
   public static final KProperty[] propertyDelegates;

   public MyApplication() {
      // Kotlin's default lazy is synchronized, so the provider runs once, on the first
      // getAppParams call, and every later call gets the same object.
      this.appParamsLazy = kotlin.LazyKt.lazy(new ContextProvider(this));
   }

   public final AppParams getAppParams() {
      Lazy lazy = this.appParamsLazy;
      KProperty property = propertyDelegates[0];
      return (AppParams)lazy.getValue();
   }

   static {
      PropertyReference1Impl appParamsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyApplication.class), "appParams", "getAppParams()Lcom/galvivel/lib/mivinix/AppParams;");
      Reflection.property1(appParamsProperty);
      KProperty[] delegates = new KProperty[]{appParamsProperty};
      propertyDelegates = delegates;
   }
}
