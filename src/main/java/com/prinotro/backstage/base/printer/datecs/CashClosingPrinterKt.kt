package com.prinotro.backstage.base.printer.datecs
