/* Stand-in for the IntelliJ platform's SmartList (host, not served): a list. */
package com.intellij.util;

import java.util.ArrayList;

public class SmartList<E> extends ArrayList<E> {
}
