/*
 * Holds two permission name strings as constants, each prefixed with this app's package name.
 */
package com.solrolia.LPS2018;

public final class Manifest {
  
	/**
	 * Nested class lets callers write Manifest.permission.C2D_MESSAGE.
	 */
	public static final class permission 
	{
		public static final String C2D_MESSAGE = "com.solrolia.LPS2018.permission.C2D_MESSAGE"; 
		public static final String RECEIVE_ADM_MESSAGE = "com.solrolia.LPS2018.permission.RECEIVE_ADM_MESSAGE"; 
	}
 }
