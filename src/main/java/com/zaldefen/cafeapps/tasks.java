/*
 * Static helpers for a B4A app, held in a code module that has no instances. They build styled
 * text and small text bitmaps, pick typefaces and layout direction from the language value stored
 * in main._lng, and read installed packages, network state, locale and time zone. They also launch
 * view, share, mail and store intents. Most of the launching helpers wrap their steps in
 * try/catch, record the exception on the process BA and log its message instead of throwing.
 * _process_globals must run before _regularfont or _samim_bold is read, because both start as
 * null.
 */
package com.zaldefen.cafeapps;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

public class tasks
{
	/**
	 * Single holder instance; the helpers below are all static and never read it.
	 */
	private static tasks mostCurrent = new tasks();
	/**
	 * Regular app font; null until _process_globals loads it from assets.
	 */
	public static TypefaceWrapper _regularfont = null;
	/**
	 * Bold app font; _process_globals builds it from an asset typeface with the BOLD style
	 * applied.
	 */
	public static TypefaceWrapper _samim_bold = null;
	public Common __c = null;
	public main _main = null;
	public starter _starter = null;
	public hadis _hadis = null;
	public language _language = null;
	public fav_act _fav_act = null;
	public httputils2service _httputils2service = null;

	/**
	 * A code module has no wrapped object, so asking for one always throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

/**
 * Builds the store web address by appending this app's own package name as the id query value.
 */
public static String  _application_market_link(BA ba) throws Exception{
return "https://play.google.com/store/apps/details?id="+B4AApplication.getPackageName();
}
/**
 * Wraps the text in a typeface span. PopAll closes every span opened on the builder, so the
 * returned CSBuilder can be used directly as a CharSequence. _tf must be initialized, or the cast
 * of its object fails.
 */
public static CSBuilder  _change_type(BA ba,String _s,TypefaceWrapper _tf) throws Exception{
CSBuilder _sb = new CSBuilder();
_sb.Initialize().Typeface((Typeface)(_tf.getObject())).Append(BA.ObjectToCharSequence(_s)).PopAll();
return _sb;
}
/**
 * Counts a package as installed only when it has a launch intent. A package with no launcher
 * activity reports false even if it is present. Any exception is logged and also yields false.
 */
public static boolean  _check_app_installed(BA ba,String _packagename) throws Exception{
try {
PackageManagerWrapper _pm = new PackageManagerWrapper();
return _pm.GetApplicationIntent(_packagename).IsInitialized();
 } 
       catch (Exception e6) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e6);
Common.LogImpl("",Common.LastException(ba).getMessage(),0);
return false;
 }
}
/**
 * Scans the installed package list from index 0 to size-1. An empty list gives a limit of -1, so
 * the loop never runs and the result is false.
 */
public static boolean  _ischromeinstalled(BA ba) throws Exception{
PackageManagerWrapper _pw = null;
List _packlst = null;
int _i = 0;
_pw = new PackageManagerWrapper();
_packlst = _pw.GetInstalledPackages();
{
final int step2 = 1;
final int limit2 = (int) (_packlst.getSize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
if ((_packlst.Get(_i)).equals((Object)("com.android.chrome"))) { 
return true;
 };
 }
};
return false;
}
/**
 * Same linear scan as _ischromeinstalled, but it matches the other browser package name.
 */
public static boolean  _checksamsung_browser(BA ba) throws Exception{
PackageManagerWrapper _pm = null;
List _packlst = null;
int _i = 0;
_pm = new PackageManagerWrapper();
_packlst = _pm.GetInstalledPackages();
{
final int step2 = 1;
final int limit2 = (int) (_packlst.getSize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
if ((_packlst.Get(_i)).equals((Object)("com.sec.android.app.sbrowser"))) { 
return true;
 };
 }
};
return false;
}
/**
 * Chooses a replacement chain by the stored language value. Case 0 and case 1 match the first and
 * second listed values, and any other value falls through to the chain after the switch. The
 * replacements run left to right, so each one sees the output of the one before it.
 */
public static String  _localizedigits(BA ba,String _str) throws Exception{
try {
// Digits and punctuation are converted according to the app's language setting
switch (BA.switchObjectToInt(main._lng.GetString("Language"),"","")) {
case 0: {
return _str.replace("0","").replace("1","").replace("2","").replace("3","").replace("4","").replace("5","").replace("6","").replace("7","").replace("8","").replace("9","").replace("?","").replace("%","").replace(",","");
}
case 1: {
return _str.replace("0","").replace("1","").replace("2","").replace("3","").replace("4","").replace("5","").replace("6","").replace("7","").replace("8","").replace("9","").replace("?","").replace("%","").replace(",","")
		.replace("\u0646\u0647\u062c \u0627\u0644\u0628\u0644\u0627\u063a\u0647","\u0646\u0647\u062c \u0627\u0644\u0628\u0644\u0627\u063a\u0629")
		.replace("","").replace("","").replace("","").replace("","").replace("","").replace("","").replace("","").replace("","").replace("","").replace("","")
		.replace("\u0635\u062d\u06cc\u0641\u0647 \u0633\u062c\u0627\u062f\u06cc\u0647","\u0627\u0644\u0635\u062d\u064a\u0641\u0629 \u0627\u0644\u0633\u062c\u0627\u062f\u064a\u0629")
		.replace("","")
		.replace("\u0634\u06cc\u062e \u0637\u0648\u0633\u06cc","\u0627\u0644\u0634\u064a\u062e \u0627\u0644\u0637\u0648\u0633\u064a")
		.replace("\u0627\u0647\u0644 \u0628\u06cc\u062a","\u0623\u0647\u0644 \u0627\u0644\u0628\u064a\u062a")
		.replace("","").replace("","");
}
}
;
// Default chain for any language value the switch did not match.
return _str.replace("","0").replace("","1").replace("","2").replace("","3").replace("","4").replace("","5").replace("","6").replace("","7").replace("","8").replace("","9").replace("","?").replace("","%").replace("",",");
 } 
       catch (Exception e26) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e26);
Common.LogImpl("",Common.LastException(ba).getMessage(),0);
// If reading the language or replacing fails, the error is logged and the default chain is applied
// to the original string.
return _str.replace("","0").replace("","1").replace("","2").replace("","3").replace("","4").replace("","5").replace("","6").replace("","7").replace("","8").replace("","9").replace("","?").replace("","%").replace("",",");
 }
}
/**
 * Copies a wrapped Java collection into a B4A List by calling size once and then get for each
 * index in order. An empty collection gives a limit of -1 and returns an initialized, empty List.
 */
public static List  _tolist(BA ba,JavaObject _jo) throws Exception{
List _l = null;
int _i = 0;
_l = new List();
_l.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (BA.ObjectToNumber(_jo.RunMethod("size",(Object[])(Common.Null)))-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_l.Add(_jo.RunMethod("get",new Object[]{(Object)(_i)}));
 }
};
return _l;
}
/**
 * The outer test picks a branch by language. When the value differs from all three listed values,
 * the bold test also accepts one extra listed value. Otherwise only the three spellings Bold, BOLD
 * and bold give the bold default typeface. Every other input, including any other casing, gets the
 * regular default.
 */
public static TypefaceWrapper  _gettypeface(BA ba,String _t) throws Exception{
if (main._lng.GetString("Language").equals("") == false && main._lng.GetString("Language").equals("") == false && main._lng.GetString("Language").equals("") == false) { 
if ((_t.equals("Bold") || _t.equals("BOLD") || _t.equals("bold") || _t.equals("")) == false) { 
return (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
 }else {
return (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD);
 }
 }else {
if (_t.equals("Bold") || _t.equals("BOLD") || _t.equals("bold")) { 
return (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD);
 }else {
return (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
 }
 }
}
/**
 * Renders text into a bitmap drawable of fixed size 32 by 32 dip, drawn on a temporary panel that
 * is never added to a layout.
 */
public static BitmapDrawable  _createtextbitmap(BA ba,String _txt,float _textsize,int _color,TypefaceWrapper _tf) throws Exception{
PanelWrapper _p = null;
B4XCanvas _c = null;
B4XViewWrapper.B4XFont _f = null;
B4XCanvas.B4XRect _r = null;
B4XViewWrapper.B4XBitmapWrapper _b = null;
BitmapDrawable _bd = null;
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) B4XViewWrapper.XUI.CreatePanel(ba.processBA == null ? ba : ba.processBA, "").getObject());
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)));
_c = new B4XCanvas();
_c.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()));
_f = B4XViewWrapper.XUI.CreateFont((Typeface)(_tf.getObject()),_textsize);
// The measured bounds are relative to the baseline, so their top is usually negative. That value
// drives the vertical offset below.
_r = _c.MeasureText(_txt,_f);
// Centers the text vertically inside the canvas
_c.DrawText(ba.processBA != null ? ba.processBA : ba,_txt,_c.getTargetRect().getCenterX(),(int) (_c.getTargetRect().getCenterY()-_r.getHeight()/(double)2-_r.getTop()),_f,_color,BA.getEnumFromString(Paint.Align.class,"CENTER"));
// The bitmap is taken before Release, because Release frees the canvas and it cannot be drawn on
// or read afterwards.
_b = _c.CreateBitmap();
_bd = new BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(_b.getObject()));
_c.Release();
return _bd;
}
/**
 * Forces left-to-right layout on the given view. setLayoutDirection only exists from API 17, so
 * the call is skipped when SDK_INT is 16 or lower.
 */
public static String  _setlayoutdirectionltr(BA ba,ConcreteViewWrapper _v) throws Exception{
JavaObject _ver = null;
JavaObject _view = null;
_ver = new JavaObject();
_view = new JavaObject();
_view.InitializeStatic("android.view.View");
if (BA.ObjectToNumber(_ver.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>16) { 
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v.getObject())).RunMethod("setLayoutDirection",new Object[]{_view.GetField("LAYOUT_DIRECTION_LTR")});
 };
return "";
}
/**
 * Sets right-to-left layout on the current activity's window decor view, so every view under it
 * inherits the direction. The API 17 guard is the same as in the LTR helper.
 */
public static String  _setlayoutdirectionrtl(BA ba) throws Exception{
JavaObject _ver = null;
JavaObject _view = null;
_ver = new JavaObject();
_view = new JavaObject();
_view.InitializeStatic("android.view.View");
if (BA.ObjectToNumber(_ver.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>16) { 
_ver.InitializeContext(ba.processBA != null ? ba.processBA : ba).RunMethodJO("getWindow",(Object[])(Common.Null)).RunMethodJO("getDecorView",(Object[])(Common.Null)).RunMethod("setLayoutDirection",new Object[]{_view.GetField("LAYOUT_DIRECTION_RTL")});
 };
return "";
}
/**
 * Reads the language of the system-wide configuration locale rather than the app's own resources.
 * The result is the ISO language code string returned by Locale.getLanguage.
 */
public static String  _getsystemlanguage(BA ba) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeStatic("android.content.res.Resources");
return BA.ObjectToString(_jo.RunMethodJO("getSystem",(Object[])(Common.Null)).RunMethodJO("getConfiguration",(Object[])(Common.Null)).GetFieldJO("locale").RunMethod("getLanguage",(Object[])(Common.Null)));
}
/**
 * Calls getInstalledPackages with flags 0 through reflection on the context's package manager.
 * _tolist then converts the returned Java list, and the packageName field is read from each
 * PackageInfo in order.
 */
public static List  _getinstalledpackagenames(BA ba) throws Exception{
Reflection _r = null;
List _packages = null;
List _names = null;
int _i = 0;
_r = new Reflection();
_r.Target = _r.GetContext(ba.processBA == null ? ba : ba.processBA);
_r.Target = _r.RunMethod("getPackageManager");
_packages = _tolist(ba,(JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _r.RunMethod2("getInstalledPackages",BA.NumberToString(0),"java.lang.int")));
_names = new List();
_names.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (_packages.getSize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_names.Add(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _packages.Get(_i))).GetField("packageName"));
 }
};
return _names;
}
/**
 * Asks the connectivity service for the active network. A null result means no active network, so
 * it returns false. Any reflection or service error is also logged and returns false.
 */
public static boolean  _isnetworkconnected(BA ba) throws Exception{
Reflection _r = null;
try {
_r = new Reflection();
_r.Target = _r.GetContext(ba.processBA == null ? ba : ba.processBA);
_r.Target = _r.RunMethod2("getSystemService","connectivity","java.lang.String");
_r.Target = _r.RunMethod("getActiveNetworkInfo");
if (_r.Target== null) { 
return false;
 }else {
return BA.ObjectToBoolean(_r.RunMethod("isConnectedOrConnecting"));
 }
 } 
       catch (Exception e9) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e9);
Common.LogImpl("",Common.LastException(ba).getMessage(),0);
return false;
 }
}
/**
 * The installed list is built once and each listed package is looked up with a separate IndexOf.
 * Each of these lookups is a linear scan of the full list.
 */
public static boolean  _haliranianstore(BA ba) throws Exception{
List _installedpackages = null;
_installedpackages = _getinstalledpackagenames(ba);
boolean _bazar = _installedpackages.IndexOf((Object)("com.farsitel.bazaar"))!=-1;
boolean _divar = _installedpackages.IndexOf((Object)("ir.divar"))!=-1;
boolean _farsboors = _installedpackages.IndexOf((Object)(""))!=-1;
boolean _sibche = _installedpackages.IndexOf((Object)("com.sibche.aspardproject.app"))!=-1;
boolean _badesaba = _installedpackages.IndexOf((Object)("com.mobiliha.badesaba"))!=-1;
boolean _ecare = _installedpackages.IndexOf((Object)("iResources.mci.ecareapp"))!=-1;
boolean _telewebion = _installedpackages.IndexOf((Object)("net.telewebion"))!=-1;
boolean _balad = _installedpackages.IndexOf((Object)("iResources.balad"))!=-1;
boolean _digikala = _installedpackages.IndexOf((Object)("com.digikala"))!=-1;
boolean _aparat = _installedpackages.IndexOf((Object)("com.aparat"))!=-1;
boolean _snapp = _installedpackages.IndexOf((Object)("cab.snapp.passenger"))!=-1;
boolean _anten = _installedpackages.IndexOf((Object)("com.farakav.anten"))!=-1;
boolean _hafhashtad = _installedpackages.IndexOf((Object)("iResources.hafhashtad.android780"))!=-1;
boolean _taxsee = _installedpackages.IndexOf((Object)("com.taxsee.taxsee"))!=-1;
boolean _sheypoor = _installedpackages.IndexOf((Object)("com.sheypoor.mobile"))!=-1;
boolean _naateko = _installedpackages.IndexOf((Object)(""))!=-1;
boolean _naxtbook = _installedpackages.IndexOf((Object)(""))!=-1;
boolean _namava = _installedpackages.IndexOf((Object)("com.shatelland.namava.mobile"))!=-1;
boolean _filimo = _installedpackages.IndexOf((Object)("com.aparat.filimo"))!=-1;
boolean _khorasannews = _installedpackages.IndexOf((Object)("com.khorasannews.latestnews"))!=-1;
boolean _ayande = _installedpackages.IndexOf((Object)("com.adpdigital.mbs.ayande"))!=-1;
boolean _sez2 = _installedpackages.IndexOf((Object)(""))!=-1;
boolean _sez3 = _installedpackages.IndexOf((Object)(""))!=-1;
boolean _bankshahr = _installedpackages.IndexOf((Object)(""))!=-1;
boolean _tejarat = _installedpackages.IndexOf((Object)("ir.tejaratbank.tata.mobile.android.tejarat"))!=-1;
boolean _postbank = _installedpackages.IndexOf((Object)("com.postbank.mb"))!=-1;
boolean _mehr = _installedpackages.IndexOf((Object)("com.ada.mbank.mehr"))!=-1;
boolean _sepah = _installedpackages.IndexOf((Object)("mob.banking.android.sepah"))!=-1;
boolean _pasargad = _installedpackages.IndexOf((Object)("mob.banking.android.pasargad"))!=-1;
boolean _parsian = _installedpackages.IndexOf((Object)("com.ada.mbank.parsian"))!=-1;
boolean _pooyabyte = _installedpackages.IndexOf((Object)("com.pooyabyte.mb.android"))!=-1;
boolean _neshan = _installedpackages.IndexOf((Object)("org.rajman.neshan.traffic.tehran.navigator"))!=-1;
boolean _tap30 = _installedpackages.IndexOf((Object)("taxi.tap30.driver"))!=-1;
boolean _zoodfood = _installedpackages.IndexOf((Object)("com.zoodfood.android"))!=-1;
boolean _myket = _installedpackages.IndexOf((Object)("ir.mservices.market"))!=-1;
// True when at least one of the listed packages is installed
return _ecare || _aparat || _farsboors || _sibche || _anten || _bazar || _sheypoor || _telewebion || _divar || _badesaba || _hafhashtad || _snapp || _balad || _taxsee || _naateko || _digikala || _naxtbook || _namava || _filimo || _khorasannews || _ayande || _sez2 || _bankshahr || _tejarat || _postbank || _mehr || _sepah || _pasargad || _parsian || _pooyabyte || _neshan || _tap30 || _zoodfood || _sez3 || _myket;
}
/**
 * Runs in three stages, each with its own try: build a VIEW intent for the URL, optionally bind it
 * to one package, then start it. Only a failure in the first stage ends the method early.
 */
public static String  _open_webpage(BA ba,String _url) throws Exception{
IntentWrapper _in = null;
JavaObject _jo = null;
try {
_in = new IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,_url);
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _in.getObject());
 } 
       catch (Exception e6) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e6);
Common.LogImpl("",Common.LastException(ba).getMessage(),0);
return "";
 };
try {
// Opens the link in the matching store app or in an installed browser
if (_url.contains("play.google.com")) { 
_jo.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
 }else if(_url.contains("cafebazaar")) { 
_jo.RunMethod("setPackage",new Object[]{(Object)("com.farsitel.bazaar")});
 }else if(_url.contains("myket")) { 
_jo.RunMethod("setPackage",new Object[]{(Object)("ir.mservices.market")});
 }else if(tasks._ischromeinstalled(ba)) { 
_jo.RunMethod("setPackage",new Object[]{(Object)("com.android.chrome")});
 }else if(tasks._checksamsung_browser(ba)) { 
_jo.RunMethod("setPackage",new Object[]{(Object)("com.sec.android.app.sbrowser")});
 };
 } 
       catch (Exception e14) {
			// A failure while binding a package is logged and the intent is still started without
			// a package. The inner try only guards the logging itself.
			try {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e14);
Common.LogImpl("",Common.LastException(ba).getMessage(),0);
 } 
       catch (Exception e18) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e18);
Common.LogImpl("",Common.LastException(ba).getMessage(),0);
return "";
 };
 };
// Starting can fail, for example when the bound package has no matching activity. That failure is
// logged and swallowed, and the caller still gets an empty string.
try {
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e22) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e22);
Common.LogImpl("",Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Compares the running package name with the one passed in and exits the whole app on any
 * mismatch. An equal name returns normally.
 */
public static String  _package_name(BA ba,String _pn) throws Exception{
// Closes the app when it runs under another package name
if (Common.Not(B4AApplication.getPackageName().equals(_pn))) { 
Common.ExitApplication();
 };
return "";
}
/**
 * Loads the two asset fonts. The bold one is a new typeface derived from its asset with
 * Typeface.BOLD, so the style comes from the platform and not from the asset file.
 */
public static String  _process_globals() throws Exception{
_regularfont = new TypefaceWrapper();
_regularfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets(main.decodeString(new byte[] {},207888)));
_samim_bold = new TypefaceWrapper();
_samim_bold = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets(main.decodeString(new byte[] {},118068)),Typeface.BOLD));
return "";
}
/**
 * First tries to open this app's market details page bound to the store package. If that fails, it
 * logs a fixed message and retries with no package, so any market handler can open it.
 */
public static String  _rate_application(BA ba) throws Exception{
IntentWrapper _in = null;
JavaObject _jo = null;
try {
_in = new IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"market://details?id="+B4AApplication.getPackageName());
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _in.getObject());
_jo.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e8) {
			try {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e8);
Common.LogImpl("","Open_page_google_play_eror",-256);
_in = new IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"market://details?id="+B4AApplication.getPackageName());
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e16) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e16);
Common.LogImpl("",Common.LastException(ba).getMessage(),0);
 };
 };
// Runs after both attempts and outside any try, so an exception from the transition helper reaches
// the caller.
_overridependingtransition(ba,"zoom_enter1","zoom_exit1");
return "";
}
/**
 * Returns true when the stored language equals any of the four listed values and false otherwise.
 * A missing or different value counts as left-to-right.
 */
public static boolean  _rtl_language(BA ba) throws Exception{
if (main._lng.GetString("Language").equals("") == false && main._lng.GetString("Language").equals("") == false && main._lng.GetString("Language").equals("") == false && main._lng.GetString("Language").equals("") == false) { 
return false;
 }else {
return true;
 }
}
/**
 * Same two-step market launch as _rate_application, but for the package name passed in rather than
 * this app's.
 */
public static String  _safhe_barnameh(BA ba,String _pn) throws Exception{
IntentWrapper _in = null;
JavaObject _jo = null;
try {
_in = new IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"market://details?id="+_pn);
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _in.getObject());
_jo.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e8) {
			try {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e8);
Common.LogImpl("","Open_page_google_play_eror",-256);
_in = new IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"market://details?id="+_pn);
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e15) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e15);
Common.LogImpl("",Common.LastException(ba).getMessage(),0);
 };
 };
_overridependingtransition(ba,"zoom_enter1","zoom_exit1");
return "";
}
/**
 * Builds a mail intent whose body lists app name, version, SDK level, upper-cased manufacturer
 * with model, device language and app language, each on its own line after a leading blank line.
 */
public static String  _send_email(BA ba,Object _emailaddr,String _subject) throws Exception{
Phone.Email _e = null;
IntentWrapper _i = null;
String _appname = "";
String _versionname = "";
String _sdk = "";
String _device = "";
String _devicemodel = "";
String _devicelng = "";
String _applng = "";
try {
_e = new Phone.Email();
_appname = Common.SmartStringFormatter("",(Object)(B4AApplication.getLabelName()));
_versionname = Common.SmartStringFormatter("",(Object)(B4AApplication.getVersionName()));
_sdk = Common.SmartStringFormatter("",(Object)(Phone.getSdkVersion()));
_device = Common.SmartStringFormatter("",(Object)(Phone.getManufacturer().toUpperCase()));
_devicemodel = Common.SmartStringFormatter("",(Object)(Phone.getModel()));
_devicelng = Common.SmartStringFormatter("",(Object)(_getsystemlanguage(ba)));
_applng = Common.SmartStringFormatter("",(Object)(main._lng.GetString("Language")));
_e.Body = "\n"+"AppName :   "+_appname+"\n"+"VersionName : "+_versionname+"\n"+"SDK : "+_sdk+"\n"+"Device : "+_device+" - "+_devicemodel+"\n"+"Device Language: "+_devicelng+" - AppLanguage: "+_applng+"";
_e.Subject = _subject;
_e.To.Add(_emailaddr);
// The intent is bound to the mail package only when _check_app_installed finds its launch intent.
// Otherwise any mail handler can take it.
_i = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), _e.GetIntent());
if (_check_app_installed(ba,"com.google.android.gm")) { 
_i.SetPackage("com.google.android.gm");
 };
_i.setFlags((int) (1));
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_i.getObject()));
// The transition runs inside the try, so it is skipped when starting the activity fails, and its
// own errors are logged like the rest.
_overridependingtransition(ba,"zoom_enter1","zoom_exit1");
 } 
       catch (Exception e26) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e26);
Common.LogImpl("",Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Resolves two animation resource ids by reading static int fields from a class whose name is
 * built from BA.packageName. Those ids go to the current activity's overridePendingTransition. The
 * platform expects this right after startActivity or finish, which is where the launch helpers
 * call it. A missing field or class throws to the caller.
 */
public static String  _overridependingtransition(BA ba,String _enter,String _exit) throws Exception{
Reflection _r = null;
String _prefix = "";
int _enterid = 0;
int _exitid = 0;
_r = new Reflection();
_prefix = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_enterid = (int)(BA.ObjectToNumber(_r.GetStaticField(_prefix+"",_enter)));
_exitid = (int)(BA.ObjectToNumber(_r.GetStaticField(_prefix+"",_exit)));
_r.Target = _r.GetActivity(ba.processBA != null ? ba.processBA : ba);
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_enterid),(Object)(_exitid)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * Window.setNavigationBarColor exists from API 21, so the call is skipped when SDK_INT is 20 or
 * lower. _clr is passed as an ARGB int.
 */
public static String  _setnavigationbarcolor(BA ba,int _clr) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeStatic("android.os.Build$VERSION");
if (BA.ObjectToNumber(_jo.GetField("SDK_INT"))>20) { 
_jo.InitializeContext(ba.processBA != null ? ba.processBA : ba).RunMethodJO("getWindow",(Object[])(Common.Null)).RunMethod("setNavigationBarColor",new Object[]{(Object)(_clr)});
 };
return "";
}
/**
 * Builds a Configuration whose locale is made from the lower-cased code, then constructs a
 * Resources object from the application context's assets, display metrics and that configuration.
 * Errors are logged, not thrown.
 */
public static String  _setlocale(BA ba,String _languagecode) throws Exception{
JavaObject _c = null;
JavaObject _l = null;
JavaObject _r = null;
JavaObject _ctx = null;
try {
_c = new JavaObject();
_l = new JavaObject();
_r = new JavaObject();
// Uses the application context from the BA static field rather than the calling activity.
_ctx = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _r.InitializeStatic("anywheresoftware.b4a.BA").GetField("applicationContext"));
_c.InitializeNewInstance("android.content.res.Configuration",(Object[])(Common.Null));
_c.SetField("locale",(_l.InitializeNewInstance("java.util.Locale",new Object[]{(Object)(_languagecode.toLowerCase())}).getObject()));
_r.InitializeNewInstance("android.content.res.Resources",new Object[]{_ctx.RunMethod("getAssets",(Object[])(Common.Null)),_ctx.RunMethodJO("getResources",(Object[])(Common.Null)).RunMethod("getDisplayMetrics",(Object[])(Common.Null)),(Object)(_c.getObject())});
 } 
       catch (Exception e9) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e9);
Common.LogImpl("",Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Sends plain text through an intent chooser titled _title, so the user picks the target app each
 * time. Errors are logged and swallowed.
 */
public static String  _share_txt(BA ba,String _txt,String _title) throws Exception{
IntentWrapper _shei = null;
try {
_shei = new IntentWrapper();
_shei.Initialize(_shei.ACTION_SEND,"");
_shei.SetType("text/plain");
_shei.PutExtra("android.intent.extra.TEXT",(Object)(_txt));
_shei.WrapAsIntentChooser(_title);
Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_shei.getObject()));
_overridependingtransition(ba,"zoom_enter1","zoom_exit1");
 } 
       catch (Exception e8) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e8);
Common.LogImpl("",Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Reads the default time zone and the network operator string, which is the MCC followed by the
 * MNC, and compares them with fixed values.
 */
public static boolean  _timezone_operator(BA ba) throws Exception{
JavaObject _timezone = null;
JavaObject _tm = null;
JavaObject _defaultzone = null;
String _mmcmnc = "";
_timezone = new JavaObject();
_tm = new JavaObject();
_defaultzone = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _timezone.InitializeStatic("java.util.TimeZone").RunMethod("getDefault",(Object[])(Common.Null)));
_tm.InitializeContext(ba.processBA != null ? ba.processBA : ba);
_mmcmnc = BA.ObjectToString(_tm.RunMethodJO("getSystemService",new Object[]{(Object)("phone")}).RunMethod("getNetworkOperator",(Object[])(Common.Null)));
// True when the time zone, its offset or the network operator code matches one of the listed values
if ((_defaultzone.RunMethod("getID",(Object[])(Common.Null))).equals((Object)("Asia/Tehran")) || (_defaultzone.RunMethod("getID",(Object[])(Common.Null))).equals((Object)("Asia/Kabul")) || DateTime.getTimeZoneOffset()==3.5 || _mmcmnc.equals("43211") || _mmcmnc.equals("43235") || _mmcmnc.equals("43220")) { 
return true;
 }else {
return false;
 }
}
}
