<?xml version="1.1" encoding="UTF-8"?>
<!-- Object pages for the multi-page documentation; the input is described in details_single.xsl.
     HTMLWriter reads back /SQLDOC/{PROCEDURES/PROCEDURE, TRIGGERS/TRIGGER, EVENTS/EVENT,
     VIEWS/VIEW}, each with NAME, SCHEMA and DEF, and writes each DEF to the object's own file.
     DEF holds the object's whole HTML page as text: its name and schema, the objects it calls and
     that call it, linked to their pages, and its source. The page's markup is written as &lt; and
     &gt;, which HTMLWriter turns back; in the content, '&' is written as &amp; and '<' as U+0001,
     which HTMLWriter writes as &lt;. (XML 1.1, so that this file may hold U+0001.) -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:sqldoc="xalan://com.sybase.sqldoc.SQLDoc" xmlns:exsl="http://exslt.org/common"
    exclude-result-prefixes="sqldoc exsl">

  <xsl:variable name="L" select="/SQLDOC/LOCALIZE"/>

  <xsl:template match="/SQLDOC">
    <SQLDOC>
      <PROCEDURES><xsl:apply-templates select="PROCEDURES/PROCEDURE"/></PROCEDURES>
      <TRIGGERS><xsl:apply-templates select="TRIGGERS/TRIGGER"/></TRIGGERS>
      <EVENTS><xsl:apply-templates select="EVENTS/EVENT"/></EVENTS>
      <VIEWS><xsl:apply-templates select="VIEWS/VIEW"/></VIEWS>
    </SQLDOC>
  </xsl:template>

  <xsl:template match="PROCEDURE | TRIGGER | EVENT | VIEW">
    <xsl:variable name="page">
      <html>
        <head><meta charset="utf-8"/><title><xsl:value-of select="NAME"/></title></head>
        <body>
          <h2><xsl:value-of select="NAME"/> (<xsl:value-of select="SCHEMA"/>)</h2>
          <xsl:apply-templates select="CALLS | CALLEDBY"/>
          <h4><xsl:value-of select="$L/SOURCE"/></h4>
          <pre><xsl:value-of select="SOURCE"/></pre>
        </body>
      </html>
    </xsl:variable>
    <xsl:copy>
      <xsl:copy-of select="NAME | SCHEMA"/>
      <DEF><xsl:apply-templates select="exsl:node-set($page)" mode="text"/></DEF>
    </xsl:copy>
  </xsl:template>

  <xsl:template match="CALLS | CALLEDBY">
    <h4><xsl:value-of select="$L/HEADING[current()/self::CALLS/parent::PROCEDURE]
        | $L/USAGES[current()/self::CALLEDBY/parent::PROCEDURE] | $L/TRREFS[current()/parent::TRIGGER]
        | $L/EVREFS[current()/self::CALLS/parent::EVENT] | $L/EVUSAGES[current()/self::CALLEDBY/parent::EVENT]"/></h4>
    <ul>
      <xsl:for-each select="*">
        <li><a><xsl:attribute name="href"><xsl:call-template name="file"/></xsl:attribute><xsl:value-of select="NAME"/></a>
          (<xsl:value-of select="SCHEMA"/>)</li>
      </xsl:for-each>
    </ul>
  </xsl:template>

  <!-- The file name that HTMLWriter writes the object's page under. -->
  <xsl:template name="file">
    <xsl:value-of select="sqldoc:composeFilenameForDBObject(string(SCHEMA), string(NAME),
        substring-before(substring-after(' PROCEDURE: TRIGGER:tr EVENT:ev VIEW:vi ', concat(' ', name(), ':')), ' '))"/>
  </xsl:template>

  <!-- The page as text: elements as &lt;name attributes&gt; content &lt;/name&gt;. -->
  <xsl:template match="*" mode="text">
    <xsl:text>&amp;lt;</xsl:text>
    <xsl:value-of select="name()"/>
    <xsl:for-each select="@*">
      <xsl:value-of select="concat(' ', name(), '=&quot;', ., '&quot;')"/>
    </xsl:for-each>
    <xsl:text>&amp;gt;</xsl:text>
    <xsl:apply-templates mode="text"/>
    <xsl:if test="not(self::meta)">
      <xsl:value-of select="concat('&amp;lt;/', name(), '&amp;gt;')"/>
    </xsl:if>
  </xsl:template>

  <xsl:template match="text()" mode="text">
    <xsl:call-template name="amp">
      <xsl:with-param name="s" select="translate(., '&lt;', '&#1;')"/>
    </xsl:call-template>
  </xsl:template>

  <xsl:template name="amp">
    <xsl:param name="s"/>
    <xsl:choose>
      <xsl:when test="contains($s, '&amp;')">
        <xsl:value-of select="concat(substring-before($s, '&amp;'), '&amp;amp;')"/>
        <xsl:call-template name="amp">
          <xsl:with-param name="s" select="substring-after($s, '&amp;')"/>
        </xsl:call-template>
      </xsl:when>
      <xsl:otherwise>
        <xsl:value-of select="$s"/>
      </xsl:otherwise>
    </xsl:choose>
  </xsl:template>
</xsl:stylesheet>
