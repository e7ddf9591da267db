/*
 * Holds one download's request and outcome: the name and event target from _initialize, the URL
 * from _download, and the body, Success flag and error message that httputils2service fills in.
 */
package com.zaldefen.cafeapps;

import anywheresoftware.b4a.BA;

/**
 * One HTTP download. _download hands the job to httputils2service; when it ends, jobdone(job) is
 * raised on the module BA given to _initialize, with Success and GetString() set.
 */
public class httpjob {
public String _jobname = "";
public Object _target = null;
public String _url = "";
public boolean Success = false;
public String _errormessage = "";
public String _response = "";
public BA ba;

public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _link) throws Exception{
_url = _link;
// _url is set before submitting because the worker thread reads it when it opens the connection.
httputils2service._submitjob(this);
return "";
}
public String  GetString() throws Exception{
return _response;
}
}
