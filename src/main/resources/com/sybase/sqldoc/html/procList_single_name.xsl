<?xml version="1.0" encoding="UTF-8"?>
<!-- Object list for the single-page documentation, sorted by name: each entry links to the
     object's anchor in detail.html, shown in the frame named "detail". -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:sqldoc="xalan://com.sybase.sqldoc.SQLDoc" exclude-result-prefixes="sqldoc">
  <xsl:output method="html" encoding="UTF-8"/>

  <xsl:template match="/SQLDOC">
    <html>
      <head><title><xsl:value-of select="DBN"/></title></head>
      <body>
        <xsl:call-template name="list">
          <xsl:with-param name="heading" select="LOCALIZE/HEADING"/>
          <xsl:with-param name="objects" select="PROCEDURES/PROCEDURE"/>
        </xsl:call-template>
        <xsl:call-template name="list">
          <xsl:with-param name="heading" select="LOCALIZE/TRHEADING"/>
          <xsl:with-param name="objects" select="TRIGGERS/TRIGGER"/>
        </xsl:call-template>
        <xsl:call-template name="list">
          <xsl:with-param name="heading" select="LOCALIZE/EVHEADING"/>
          <xsl:with-param name="objects" select="EVENTS/EVENT"/>
        </xsl:call-template>
        <xsl:call-template name="list">
          <xsl:with-param name="heading" select="LOCALIZE/VIHEADING"/>
          <xsl:with-param name="objects" select="VIEWS/VIEW"/>
        </xsl:call-template>
      </body>
    </html>
  </xsl:template>

  <xsl:template name="list">
    <xsl:param name="heading"/>
    <xsl:param name="objects"/>
    <h3><xsl:value-of select="$heading"/></h3>
    <ul>
      <xsl:apply-templates select="$objects">
        <xsl:sort select="NAME"/>
      </xsl:apply-templates>
    </ul>
  </xsl:template>

  <xsl:template match="PROCEDURE|TRIGGER|EVENT|VIEW">
    <li><a target="detail"><xsl:attribute name="href">detail.html#<xsl:call-template name="file"/></xsl:attribute>
      <xsl:value-of select="NAME"/></a> (<xsl:value-of select="SCHEMA"/>)</li>
  </xsl:template>

  <!-- The file name that HTMLWriter writes the object's page under; also its anchor in detail.html. -->
  <xsl:template name="file">
    <xsl:value-of select="sqldoc:composeFilenameForDBObject(string(SCHEMA), string(NAME),
        substring-before(substring-after(' PROCEDURE: TRIGGER:tr EVENT:ev VIEW:vi ', concat(' ', name(), ':')), ' '))"/>
  </xsl:template>
</xsl:stylesheet>
