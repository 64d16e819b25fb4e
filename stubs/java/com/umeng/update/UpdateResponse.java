// Plain stand-in for Umeng's UpdateResponse (update service, not served): no update is ever offered, so it holds nothing.
package com.umeng.update;

public class UpdateResponse
{
}
