package com.prinotro.entrance.ui.filter
