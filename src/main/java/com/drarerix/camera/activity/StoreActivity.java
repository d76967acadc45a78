/*
 * Displays a fixed store layout and binds its views, with no other behavior.
 */
package com.drarerix.camera.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sherly.sweet.camera.R;

import org.tallevik.BaseActivity;

public class StoreActivity
extends BaseActivity
{
@Override
protected void onCreate(Bundle savedInstanceState)
{
  super.onCreate(savedInstanceState);
  setContentView(R.layout.an);
  ButterKnife.bind(this);
}
}
