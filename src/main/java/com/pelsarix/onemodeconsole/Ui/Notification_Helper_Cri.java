/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.pelsarix.onemodeconsole.Ui;

public class Notification_Helper_Cri {
}
