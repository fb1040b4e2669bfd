/*
 * Declares an empty public class with no members.
 */
package com.dravozo.ucboost.fragment;

public class TAG {
}
