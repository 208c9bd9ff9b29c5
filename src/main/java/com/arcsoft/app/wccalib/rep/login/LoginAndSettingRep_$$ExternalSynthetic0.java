/*
 * Declares an empty public class with no fields or methods.
 */
package com.arcsoft.app.wccalib.rep.login;

public class LoginAndSettingRep_$$ExternalSynthetic0 {
}
