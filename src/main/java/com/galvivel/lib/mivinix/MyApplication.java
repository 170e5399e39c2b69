package com.galvivel.lib.mivinix;

import android.app.Application;

import app.stroke.filter.AppParams;
import app.canvas.ContextProvider;

import d.Lazy;
import d.e.b.PropertyReference1Impl;
import d.e.b.Reflection;
import d.g.KProperty;

/**
 * Application that holds AppParams in appParamsLazy, built around a ContextProvider for this
 * application.
 */
public final class  MyApplication extends Application {

   public final Lazy appParamsLazy;
   public static final KProperty[] propertyDelegates;

   public MyApplication() {
      this.appParamsLazy = a.a.c.b.f.a(new ContextProvider(this));
   }

   public final AppParams getAppParams() {
      Lazy lazy = this.appParamsLazy;
      KProperty property = propertyDelegates[0];
      return (AppParams)((d.g_2)lazy).a();
   }

   static {
      // propertyDelegates[0] is the reference to the appParams property, described by its
      // getAppParams signature. getAppParams reads that index.
      PropertyReference1Impl appParamsProperty = new PropertyReference1Impl(Reflection.a(MyApplication.class), "appParams", "getAppParams()Lcom/galvivel/lib/mivinix/AppParams;");
      Reflection.a.a(appParamsProperty);
      KProperty[] delegates = new KProperty[]{appParamsProperty};
      propertyDelegates = delegates;
   }
}
