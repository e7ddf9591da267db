/*
 * Returns interface text in Persian, Arabic or English for a fixed set of string keys, choosing
 * the language from the "Language" preference on every call. _process_globals creates the shared
 * PreferenceManager, and _get_string reads the preference through it. So _process_globals must run
 * before the first _get_string call, or the GetString call on a null field throws. _get_string
 * first picks the app title for the chosen language, then overwrites it with the entry for the
 * requested key unless the key is "Name".
 */
package com.zaldefen.cafeapps;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.preferenceactivity;

/**
 * A code module: only its static members are used, and no instance is needed to look up strings.
 */
public class language {
private static language mostCurrent = new language();
/**
 * Shared by all callers and only assigned in _process_globals, so every lookup sees the current
 * stored language without caching it.
 */
public static preferenceactivity.PreferenceManager _preferencemanager = null;
public Common __c = null;
public com.zaldefen.cafeapps.main _main = null;
public com.zaldefen.cafeapps.starter _starter = null;
public com.zaldefen.cafeapps.hadis _hadis = null;
public com.zaldefen.cafeapps.fav_act _fav_act = null;
public com.zaldefen.cafeapps.tasks _tasks = null;
public com.zaldefen.cafeapps.httputils2service _httputils2service = null;

/**
 * Always throws, because a code module has no object to return; callers must use the static
 * methods instead.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Takes the key as exact text and returns the matching translation, the title for "Name", or an
 * empty string for an unknown key; the BA argument is not read here.
 */
public static String  _get_string(BA ba,String _key) throws Exception{
String _bstr = "";
// Selected language: 0 = Persian, 1 = Arabic, anything else = English
int _languageindex = BA.switchObjectToInt(_preferencemanager.GetString("Language"),"fa","ar");
// Runs for every key, so _bstr always holds the title before the key switch; only the "Name"
// branch keeps it.
switch (_languageindex) {
case 0:
_bstr = "احادیث اهل بیت";
 break;
case 1:
_bstr = "أحاديث أهل البيت";
 break;
default:
_bstr = "hadiths(Ahl al-Bayt)";
 break;
}
// The position of each key in this list is its case number below, starting at 0 ("Name") and
// ending at 36 ("Privacy Policy"). Append a new key at the end with a matching case; inserting one
// in the middle shifts every later case. Keys must match exactly, spaces and commas included, as
// in "Update The App" or "Yes,good".
switch (BA.switchObjectToInt(_key,"Name","2StepExit","Back","ChangeLanguage","Rating_Title","Other_Apps","Share","Share_Content","Update The App","Support Us","PleaseWait","Select","Do_Update","Congratulations","1Point","NoInternetAccessTtitle","NoInternetAccessCaption","Rating_Good","Rating_Bad","Rating_Submit","Yes,good","No,bad","Nazarsanji_Title","Nazarsanji_Content","Later","Accept","Policy_txt","Policy_TitleServices","Policy_ContentServices","Policy_TitleCopyRights","Policy_ContentCopyRights","Policy_TitlePermision","Policy_ContentPermision","Policy_Error","Policy_Errortxt","Info","Privacy Policy")) {
case 0:
// The self-assignment keeps the title chosen by the first switch, so "Name" with "fa" returns the
// Persian title.
_bstr = _bstr;
 break;
case 1:
// Every key branch repeats this inner switch on the same index, so all three languages for a key
// sit together. For example, "ar" with "Back" gives index 1 and key case 2, and returns the Arabic
// word at that case.
switch (_languageindex) {
case 0:
_bstr = "برای خروج کلیک بازگشت رو مجدداً فشار دهید";
 break;
case 1:
_bstr = "اضغط على مفتاح العودة مرة أخرى للخروج";
 break;
default:
_bstr = "Press the return key again to exit";
 break;
}
 break;
case 2:
switch (_languageindex) {
case 0:
_bstr = "بازگشت";
 break;
case 1:
_bstr = "خلف";
 break;
default:
_bstr = "Back";
 break;
}
 break;
case 3:
switch (_languageindex) {
case 0:
_bstr = "تغییر زبان برنامه";
 break;
case 1:
_bstr = "تغيير اللغة";
 break;
default:
_bstr = "Change the language";
 break;
}
 break;
case 4:
switch (_languageindex) {
case 0:
_bstr = "امتیاز دهی";
 break;
case 1:
_bstr = "قيم التطبيق";
 break;
default:
_bstr = "Rate the app";
 break;
}
 break;
case 5:
switch (_languageindex) {
case 0:
_bstr = "سایر اپ\u200cها";
 break;
case 1:
_bstr = "تطبيقاتنا";
 break;
default:
_bstr = "Our apps";
 break;
}
 break;
case 6:
switch (_languageindex) {
case 0:
_bstr = "اشتراک گذاری";
 break;
case 1:
_bstr = "يشارك";
 break;
default:
_bstr = "Share";
 break;
}
 break;
case 7:
switch (_languageindex) {
case 0:
_bstr = "این برنامه را می توانید از لینک زیر دانلود کنید";
 break;
case 1:
_bstr = "يمكنك تنزيل هذا التطبيق من الرابط أدناه";
 break;
default:
_bstr = "You can download this app from the link below";
 break;
}
 break;
case 8:
switch (_languageindex) {
case 0:
// "Update The App" gives the short label, while "Do_Update" at case 12 gives the call to act; they
// are separate keys.
_bstr = "بروزرسانی";
 break;
case 1:
_bstr = "تحديث";
 break;
default:
_bstr = "Update";
 break;
}
 break;
case 9:
switch (_languageindex) {
case 0:
_bstr = "حمایت از ما";
 break;
case 1:
_bstr = "ادعمنا";
 break;
default:
_bstr = "Support us";
 break;
}
 break;
case 10:
switch (_languageindex) {
case 0:
_bstr = "لطفاً صبر کنید ...";
 break;
case 1:
_bstr = "انتظر ...";
 break;
default:
_bstr = "Please wait ...";
 break;
}
 break;
case 11:
switch (_languageindex) {
case 0:
_bstr = "انتخاب کردن";
 break;
case 1:
_bstr = "يختار";
 break;
default:
_bstr = "Select";
 break;
}
 break;
case 12:
switch (_languageindex) {
case 0:
_bstr = "بروزرسانی کن";
 break;
case 1:
_bstr = "تحديث الآن";
 break;
default:
_bstr = "Upgrade now";
 break;
}
 break;
case 13:
switch (_languageindex) {
case 0:
_bstr = "تبریک";
 break;
case 1:
_bstr = "تهانينا";
 break;
default:
_bstr = "congratulations";
 break;
}
 break;
case 14:
switch (_languageindex) {
case 0:
_bstr = "";
 break;
case 1:
_bstr = "";
 break;
default:
_bstr = "You were given a point For watching this video";
 break;
}
 break;
case 15:
switch (_languageindex) {
case 0:
_bstr = "عدم برقراری ارتباط";
 break;
case 1:
_bstr = "فشل الاتصال";
 break;
default:
_bstr = "Connection failed";
 break;
}
 break;
case 16:
switch (_languageindex) {
case 0:
_bstr = "لطفاً اتصال اینترنت خود را بررسی کنید";
 break;
case 1:
_bstr = "الرجاء التحقق من اتصال الانترنت الخاص بك";
 break;
default:
_bstr = "Please check your internet connection";
 break;
}
 break;
case 17:
switch (_languageindex) {
case 0:
_bstr = "چقدر عالی! 😍😍، ممکنه یه امتیاز و نظر هم به برنامه ثبت کنید؟";
 break;
case 1:
_bstr = "كم رائع! 😍😍 ، هل يمكنك أيضًا التقييم والتعليق على هذا التطبيق؟";
 break;
default:
_bstr = "How great! 😍😍, can you also rate and comment for this app?";
 break;
}
 break;
case 18:
switch (_languageindex) {
case 0:
_bstr = "چقدر بد! 😔😔، ممکنه انتقادی که دارید را برای ما بفرستید؟";
 break;
case 1:
_bstr = "سيء جدا 😔😔! هل يمكنك إخبارنا بمشاكل التطبيق؟";
 break;
default:
_bstr = "So bad 😔😔 ! Can you tell us the problems with the app?";
 break;
}
 break;
case 19:
switch (_languageindex) {
case 0:
_bstr = "ارسال انتقاد";
 break;
case 1:
_bstr = "إرسال تعليق";
 break;
default:
_bstr = "Submit a comment";
 break;
}
 break;
case 20:
switch (_languageindex) {
case 0:
_bstr = "بله، خیلی خوبه";
 break;
case 1:
_bstr = "نعم انها جيدة";
 break;
default:
_bstr = "Yes, it's good";
 break;
}
 break;
case 21:
switch (_languageindex) {
case 0:
_bstr = "نه، خوشم نیامد";
 break;
case 1:
_bstr = "أنا لا أحب ذلك";
 break;
default:
_bstr = "No, not good";
 break;
}
 break;
case 22:
switch (_languageindex) {
case 0:
_bstr = "💡 نظرسنجی";
 break;
case 1:
_bstr = "الدراسة الاستقصائية 💡";
 break;
default:
_bstr = "Survey 💡";
 break;
}
 break;
case 23:
switch (_languageindex) {
case 0:
_bstr = "آیا از کارکرد با برنامه رضایت دارید؟";
 break;
case 1:
_bstr = "هل أنت راضٍ عن هذا التطبيق؟";
 break;
default:
_bstr = "Are you satisfied with this application?";
 break;
}
 break;
case 24:
switch (_languageindex) {
case 0:
_bstr = "بعداْ";
 break;
case 1:
_bstr = "في وقت لاحق";
 break;
default:
_bstr = "Later";
 break;
}
 break;
case 25:
switch (_languageindex) {
case 0:
_bstr = "قبول می\u200cکنم";
 break;
case 1:
_bstr = "قبول";
 break;
default:
_bstr = "Accept";
 break;
}
 break;
case 26:
switch (_languageindex) {
case 0:
_bstr = "حریم شخصی شما برای ما بسیار ارزشمند بوده و برای روشن شدن این حریم خصوصی بین ما و کاربران شرایط استفاده از اپلیکیشن ( تبلیغات، حریم خصوصی، دسترسی\u200c\u200cها و ... شرح داده می\u200cشود";
 break;
case 1:
_bstr = "خصوصيتك ذات قيمة بالنسبة لنا ويتم كتابة الشروط التالية لتوضيح ذلك بيننا وبين المستخدمين.";
 break;
default:
_bstr = "Your privacy is valuable to us and the following conditions are written to clarify it between us and the users.";
 break;
}
 break;
case 27:
switch (_languageindex) {
case 0:
_bstr = "ارائه خدمات بهتر";
 break;
case 1:
_bstr = "جمع المعلومات و استخدامها";
 break;
default:
_bstr = "Information Collection and Use";
 break;
}
 break;
case 28:
switch (_languageindex) {
case 0:
_bstr = "هدف از جمع آوری اطلاعات ارائه خدمات بهتر به کاربران است. طبق این داده\u200cها امکان تطبیق شخص کاربر و داده بدون درخواست کاربر و ارائه اطلاعات بیشتر، وجود ندارد. و در حقیقت این دسته از اطلاعات ارتباطی با اطلاعات شخصی و فردی شما ندارد از طریق برنامه این اطلاعات از سوی کاربران به سمت سرورهای داده و آمارگیری فرستاده می\u200cشوند، مانند: مدل، برند، نسخه اندروید، اطلاعات وابسته به برنامه و ارتقاء برنامه و اطلاعات مربوط به رویدادهای دستگاه همچون کرش و سایر پارامترهای مورد استفاده در برنامه.";
 break;
case 1:
_bstr = "الغرض من جمع المعلومات هو تقديم خدمات أفضل للمستخدمين. هذه المعلومات لا تتعلق بمعلوماتك الشخصية. المعلومات المرسلة إلى خوادم البيانات والإحصاءات مثل: الطراز والعلامة التجارية و إصدار الاندرو\u06ccد و معلومات حول التطبيق وترقيته ومعلومات حول أحداث الجهاز مثل الأعطال و المعلمات الأخرى المستخدمة في التطبيق.";
 break;
default:
_bstr = "The purpose of collecting information is to provide better services to users. This information is not related to your personal information. information sent to data servers and statistics Such as: model, brand, Android version, information about the application and its upgrade, and information about device events such as crashes and other parameters used in the application.";
 break;
}
 break;
case 29:
switch (_languageindex) {
case 0:
_bstr = "حق مالکیت ©\ufe0f";
 break;
case 1:
_bstr = "\ufe0fحقوق النشر ©";
 break;
default:
_bstr = "CopyRights©";
 break;
}
 break;
case 30:
switch (_languageindex) {
case 0:
_bstr = "تمامی متون، تصاویر و آثار دیگر در محتوای برنامه، دارای حقوق محفوظ بوده و کاربر بدون کسب اجازه حق استفاده از آن\u200cها را ندارد.";
 break;
case 1:
_bstr = "جميع محتويات التطبيق محمية بحقوق الطبع والنشر ولا يمكن نسخها دون موافقتنا.";
 break;
default:
_bstr = "All content of the application is copyrighted and can not be copied without our consent.";
 break;
}
 break;
case 31:
switch (_languageindex) {
case 0:
_bstr = "مجوزهای برنامه";
 break;
case 1:
_bstr = "أذونات التطبيق";
 break;
default:
_bstr = "App Permissions";
 break;
}
 break;
case 32:
switch (_languageindex) {
case 0:
_bstr = "این برنامه نیاز به هیچ دسترسی خطرناکی ندارد";
 break;
case 1:
_bstr = "لا يتطلب هذا التطبيق أي أذونات خطيرة";
 break;
default:
_bstr = "This application does not require any dangerous permissions";
 break;
}
 break;
case 33:
switch (_languageindex) {
case 0:
_bstr = "باگ\u200cها و مشکلات نرم\u200cافزاری";
 break;
case 1:
_bstr = "البق و الأخطاء";
 break;
default:
_bstr = "Bugs and Errors";
 break;
}
 break;
case 34:
switch (_languageindex) {
case 0:
_bstr = "ما همواره در پی رفع مشکلات و بهبود نرم\u200cافزار هستیم اما بدلیل پراکندگی دستگاه\u200cها و نسخه\u200cهای مختلف اَندروید ممکن است عملکرد نرم\u200cافزار بر روی برخی دستگاه\u200cها و یا نسخه\u200cها مثلاْ برخی دستگاه\u200cهای هووایی همراه با باگ و مشکلاتی باشد و از این جهت پوزش و حلالیت می\u200cطلبیم.";
 break;
case 1:
_bstr = "نظرًا للعدد الكبير من الأجهزة والعديد من إصدارات الاندرو\u06ccد، فقد يعمل التطبيق على بعض الأجهزة أو الإصدارات ، مثل بعض أجهزة هواوي التي بها أخطاء ، نعتذر عن ذلك.";
 break;
default:
_bstr = "Due to the large number of devices and many versions of Android, the application may work on some devices or versions, such as some Huawei devices with bugs, we apologize for this.";
 break;
}
 break;
case 35:
switch (_languageindex) {
case 0:
_bstr = "اطلاعات";
 break;
case 1:
_bstr = "معلومات";
 break;
default:
_bstr = "info";
 break;
}
 break;
case 36:
switch (_languageindex) {
case 0:
_bstr = "سیاست حفظ حریم خصوصی";
 break;
case 1:
_bstr = "سياسة الخصوصية";
 break;
default:
_bstr = "Privacy Policy";
 break;
}
 break;
// Reached for index -1, meaning a key that is not in the list, such as a misspelling or a change
// in case. It returns an empty string instead of the title or an exception, so a wrong key shows
// as blank text.
default:
_bstr = "";
 break;
}
// Never null, because every branch assigns a string literal or keeps the title, which is itself a
// literal.
return _bstr;
}
/**
 * Must run before any _get_string call, since that method uses _preferencemanager without a null
 * check. The empty return value carries no meaning.
 */
public static String  _process_globals() throws Exception{
// A new manager replaces any earlier one; lookups still read the same stored "Language" value
// through it.
_preferencemanager = new preferenceactivity.PreferenceManager();
return "";
}
}
