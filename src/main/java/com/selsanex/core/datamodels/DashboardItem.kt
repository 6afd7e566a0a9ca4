package com.selsanex.core.datamodels

/** An entry that a dashboard subsection can list. */
interface DashboardItem
